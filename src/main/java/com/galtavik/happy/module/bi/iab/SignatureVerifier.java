/*
 * Checks locally, using SHA1withRSA, that a string was signed by the key matching a given Base64
 * X.509 RSA public key.
 */
package com.galtavik.happy.module.bi.iab;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * 本地签名校验工具类
 */
public final class SignatureVerifier {

    /**
     * 签名验证
     *
     * @param publicKey 公钥
     * @param signedData 签名源数据
     * @param signature 签名字符
     * @return true，signature 合法。反之，false
     */
    public static boolean verifySignature(String publicKey, String signedData, String signature) {
        // Any empty argument gives false before any decoding.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey)
                || TextUtils.isEmpty(signature)) {
            return false;
        }

        // A key that is not valid Base64 or not a valid X.509 RSA key is not reported as false.
        // decodePublicKey throws IllegalArgumentException out of this method instead.
        PublicKey key = decodePublicKey(publicKey);
        boolean result = verifyWithKey(key, signedData, signature);
        return result;
    }

    /**
     * 解码 Base64 编码的 RSA 公钥
     */
    private static PublicKey decodePublicKey(String str) {
        try {
            byte[] buffer = Base64.decode(str, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(buffer));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static boolean verifyWithKey(PublicKey key, String data, String sign) {
        // Unlike the key, a signature that is not valid Base64, that fails verification or that
        // meets an algorithm or key error returns false.
        byte[] sign2 = null;
        try {
            sign2 = Base64.decode(sign, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // getBytes uses the platform default charset, UTF-8 on Android, so the signer must
            // have signed those same bytes.
            signature.update(data.getBytes());
            if (!signature.verify(sign2)) {
                return false;
            }
        } catch (NoSuchAlgorithmException e) {
            return false;
        } catch (InvalidKeyException e) {
            return false;
        } catch (SignatureException e) {
            return false;
        }
        return true;
    }

}
