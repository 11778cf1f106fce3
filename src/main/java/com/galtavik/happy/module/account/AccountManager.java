/*
 * Reads and adjusts the signed-in user's account data held by AppInfoManager, through static
 * helpers that keep no state of their own. Each getter fetches the current AccountInfo and walks
 * down to userAccount or anchorAccount. When any level is null, it falls back to 0 or false.
 * consumeGems and addGems change the balance on the cached object and then pass that same object
 * back to setAccountInfo.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.rx.SafeConsumer;
import com.galtavik.happy.support.rx.ErrorConsumer;

public class AccountManager {

    private AccountManager() {

    }
    private static AccountManager instance;

    /**
     * Creates the instance lazily under a class lock, and checks for null again inside the lock so
     * that two racing threads do not both construct one. The static helpers below do not use the
     * instance; the nested consumers take one in their constructors.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public static VCProto.AccountInfo getAccountInfo(){
        return AppInfoManager.getInstance().getAccountInfo();

    }

    /**
     * Returns null rather than a default object when no AccountInfo is cached, so callers must
     * check the result.
     */
    public static VCProto.UserAccount getUserAccount(){
        VCProto.UserAccount userAccount=null;

        if(AppInfoManager.getInstance().getAccountInfo()!=null){
            userAccount=AppInfoManager.getInstance().getAccountInfo().userAccount;
        }
        return userAccount;
    }

    /**
     * Changes the balance in place and then stores the AccountInfo back; nothing happens when the
     * info or its userAccount is missing. The amount is applied as given, so a balance of 20 with
     * consume 30 leaves -10.
     */
    public static void consumeGems(long consume) {
        VCProto.AccountInfo accountInfo = getAccountInfo();
        if (accountInfo != null) {
            VCProto.UserAccount userAccount = accountInfo.userAccount;
            if (userAccount != null) {
                userAccount.gemsBalance -= consume;
                AppInfoManager.getInstance().setAccountInfo(accountInfo);
            }
        }
    }

    public static void addGems(long add) {
        VCProto.AccountInfo accountInfo = getAccountInfo();
        if (accountInfo != null) {
            VCProto.UserAccount userAccount = accountInfo.userAccount;
            if (userAccount != null) {
                userAccount.gemsBalance += add;
                AppInfoManager.getInstance().setAccountInfo(accountInfo);
            }
        }
    }

    /**
     * Both overloads treat a missing AccountInfo or UserAccount as a balance of 0, which
     * hasGemsAtLeast relies on.
     */
    public static long getGemsBalance(VCProto.AccountInfo info) {
        return info != null ? getGemsBalance(info.userAccount) : 0;
    }

    public static long getGemsBalance(VCProto.UserAccount account) {
        return account != null ? account.gemsBalance : 0;
    }

    public static boolean isVip() {
        VCProto.UserAccount userAccount = getUserAccount();
        return userAccount != null ? userAccount.isVip : false;
    }

    public static boolean isLifetimeVip() {
        VCProto.UserAccount userAccount = getUserAccount();
        return userAccount != null ? userAccount.isLifetimeVip : false;
    }

    public static boolean isPaid() {
        VCProto.UserAccount userAccount = getUserAccount();
        return userAccount != null ? userAccount.paid : false;
    }

    public static int getFreeMsgsBalance() {
        int freeMsgsBalance = 0;
        VCProto.UserAccount userAccount = getUserAccount();

        if (userAccount != null) {
            freeMsgsBalance = userAccount.freeMsgsBalance;
        }

        return freeMsgsBalance;
    }

    public static int getInviteVideoCounts() {
        // Reads the anchor side of the account rather than userAccount, and returns 0 when either
        // the account info or its anchorAccount is absent.
        VCProto.AnchorAccount anchorAccount = (AppInfoManager.getInstance().getAccountInfo() != null)
                ? AppInfoManager.getInstance().getAccountInfo().anchorAccount
                : null;
        return anchorAccount != null ? anchorAccount.inviteVideoCounts : 0;
    }

    public static int getPrimeGrade() {
        VCProto.AccountInfo accountInfo = getAccountInfo();
        return accountInfo != null && accountInfo.userAccount != null ? accountInfo.userAccount.primeGrade : 0;
    }

    /**
     * The int threshold is widened to long before the comparison. With no account loaded the
     * balance reads as 0, so hasGemsAtLeast(0) is true and hasGemsAtLeast(1) is false.
     */
    public static boolean hasGemsAtLeast(int gems) {
        VCProto.UserAccount account = AccountManager.getUserAccount();
        return getGemsBalance(account) >= gems;
    }

    public static boolean isPositive(int a) {
        return a > 0;
    }

    public static boolean isPositiveValue(int a) {
        return a > 0;
    }


    /**
     * Casts each emitted item to DeductionResponse, so an item of any other type would throw
     * ClassCastException.
     */
    public static final class DeductionInviteResponseConsumer extends SafeConsumer {
        final AccountManager manager;

        public DeductionInviteResponseConsumer(AccountManager manager2) {
            manager = manager2;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            VCProto.DeductionResponse deductionResponse = (VCProto.DeductionResponse) obj;
            new StringBuilder("requestDeductionInvite-->onNext:").append(deductionResponse);
        }
    }

    /**
     * Error handler for requestDeductionInvite; every throwable goes to onError.
     */
    public static final class DeductionInviteErrorConsumer extends ErrorConsumer {
        final AccountManager manager;

        public DeductionInviteErrorConsumer(AccountManager manager2) {
            manager = manager2;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            onError((Throwable) obj);
        }


        @Override
        public final void onError(Throwable e) throws Exception {
            if ("requestDeductionInvite-->onError:".concat(String.valueOf(e)) != null) {
                e.getMessage();
            }
        }
    }
}
