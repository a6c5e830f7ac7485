/*
 * Hashing helpers: an MD5 hex digest of a string, and a salted PBKDF2 hash of a password for an
 * account.
 */
package net.britevel.app.utils;

import android.support.annotation.NonNull;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class EncryptUtils {
    /**
     * Lowercase hex MD5 of the value's default-charset bytes, two digits per byte, so the result
     * is 32 characters; an empty value gives "".
     */
    public static String getRandomMD5(@NonNull String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("md5").digest(value.getBytes());
            String md5Code = "";
            for (int i = 0; i < secretBytes.length; i++) {
                int temp = secretBytes[i] & 0xFF;
                String tempStr = Integer.toHexString(temp);
                if (tempStr.length() == 1) {
                    md5Code = md5Code + "0" + tempStr;
                } else {
                    md5Code = md5Code + tempStr;
                }
            }
            return md5Code;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * The password's PBKDF2 hash as hex, salted with the account, so the password itself need not
     * be kept.
     */
    public static String getPasswordHash(@NonNull String account, @NonNull String password) {
        try {
            // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit output, salted with "pwd:"
            // plus the account, so the same password under two accounts hashes differently.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), ("pwd:" + account).getBytes(), 10000, 256)).getEncoded();
            // BigInteger drops leading zero digits, so the hex is shorter than 64 characters when
            // the first byte is below 0x10.
            return new BigInteger(1, hash).toString(16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
