/*
 * Encrypts bytes with DES, using a key built from the platform-default bytes of a string.
 */
package com.zenvolio.app.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
	
	/**
	 * 加密DES
	 * */
	public static byte[] desEncrypt(byte[] clearText, String desString) {
		// Stays null if any step throws, for example when the key string gives fewer than eight
		// bytes and DESKeySpec rejects it, so callers receive null rather than an exception.
		byte[] cipherText = null;
		try {
			// 创建一个随机数源
			SecureRandom random = new SecureRandom();

			// 基于安全密钥创建一个DESKeySpec对象
			DESKeySpec desKey = new DESKeySpec(desString.getBytes());
			// 获取加密工厂
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

			// 生成私钥
			SecretKey secretKey = keyFactory.generateSecret(desKey);

			// 获得密码对象
			Cipher cipher = Cipher.getInstance("DES");

			// 初始化密码对象
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);
			cipherText = cipher.doFinal(clearText);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return cipherText;
	}

}
