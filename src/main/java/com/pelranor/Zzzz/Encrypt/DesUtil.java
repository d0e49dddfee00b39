/*
 * Encrypts and decrypts text with DES in ECB mode and PKCS5 padding, carrying the ciphertext as
 * Base64 text. Both directions share cipher, which builds a fresh key and Cipher on every call
 * from the key's UTF-8 bytes.
 */
package com.pelranor.Zzzz.Encrypt;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/*DesUtil：DES/ECB/PKCS5Padding 加解密，密文为Base64文本*/
public class DesUtil {

    public static String encrypt(String data, String key) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8"));
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static String decrypt(String data, String key) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data.trim()));
        return new String(bytes, "UTF-8");
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec uses the first eight key bytes and throws if there are fewer than eight.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
