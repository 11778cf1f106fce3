// Stand-in for protobuf-javanano's Android helper (not in the Maven jar protobuf-javanano 3.1.0):
// rebuilds a nano message from the class name and bytes that ParcelableMessageNano wrote.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {

    private final Class<T> clazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in) {
        String className = in.readString();
        byte[] data = in.createByteArray();
        try {
            T message = (T) Class.forName(className, true, clazz.getClassLoader()).getConstructor().newInstance();
            MessageNano.mergeFrom(message, data);
            return message;
        } catch (Exception e) {
            // Throws on a missing class or unreadable bytes, where the library's creator logs the
            // error and returns null.
            throw new RuntimeException("cannot read " + className + " from a Parcel", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }

    static <T extends MessageNano> void writeToParcel(Class<T> clazz, MessageNano message, Parcel out) {
        out.writeString(clazz.getName());
        out.writeByteArray(MessageNano.toByteArray(message));
    }
}
