/*
 * Gets password data for a product ID either from the remote service or by hashing locally,
 * converts passwords between bytes and hex text, and encrypts or decrypts them with a key derived
 * from the product ID. encryptPassword and decryptPassword build their key the same way: they pass
 * the converted product ID plus a fixed string, as UTF-8 bytes, through generateKey, which
 * AES-encrypts that one 16-byte block under a key made from a second fixed string. So data
 * encrypted for one product ID decrypts only under the same ID. Every method logs start and end,
 * and turns bad input or failures into SJkmsPasswordUtyException with code "107001". All members
 * are static, and the private constructor stops instances.
 */
package lanvivan.sn2.kms.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcStringUty;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.exception.SJkmsPasswordUtyException;

//--------------------------------------------------------------------------------
//SJkmsPasswordUty.javaクラス
//--------------------------------------------------------------------------------
public class SJkmsPasswordUty
{
	//ログ出力用
	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsPasswordUty";
	
	//暗号化固定文字列(ソルトかけ)
	//KEK
	private static final String fixedString_KEK_PASS = "PLACEHOLDER_KEK_SALT";
	//PASSKEY
	private static final String fixedString_PASS_KEY = "PLACEHOLDER_SALT";

	//暗号化固定文字列(※共通鍵で暗号鍵を暗号化するため)
	private static final String fixedString_PASS_KEY_KEY = "PLACEHOLDER_KEY0";
	//--------------------------------------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------------------------------------
	private SJkmsPasswordUty()
	{
		// なにもしない
	}
	//--------------------------------------------------------------------------------
	//機　能）:パスワードを生成を依頼する
	//引　数）:プロダクトID
	//戻り値）:プロダクトIDから生成した情報
	//例　外）:SJkmsCommunicationException：KMS通信失敗例外
 	//		:SJkmsPasswordUtyException：パラメータ異常例外
	//--------------------------------------------------------------------------------
	public static SJkmsCreateInfo getPassword(String productID)
		throws SJkmsPasswordUtyException, SJkmsCommunicationException
	{
		String LOG_SUBTITLE = "getPassword";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		
		//引数異常判定
		if((productID == null) ||
		   (productID.length() == 0))
		{
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			// A null or empty product ID is rejected here, before any request is sent.
			throw new SJkmsPasswordUtyException("107001");
		}
		
		SJkmsCreateInfo ret = null;
		
		try 
		{
			// The remote call does all the work. Its result is returned as is, including null if
			// create returns null.
			ret = SJkmsCommunicationUty.create(productID);
		}
		catch(SJkmsCommunicationException ex)
		{
			//例外を投げる
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot generate password");
			// The communication exception is rethrown unchanged, so callers can tell a failed
			// exchange from the "107001" parameter error.
			throw ex;
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		
		return ret;
	}

	//--------------------------------------------------------------------------------
	//機　能）:パスワードをローカルで生成する
	//引　数）:プロダクトID
	//戻り値）:パスワード
	//例　外）:SJkmsPasswordUtyException：パラメータ異常例外
	//--------------------------------------------------------------------------------
	public static byte[] getPassword_local(String productID)
		throws SJkmsPasswordUtyException
	{
		String LOG_SUBTITLE = "getPassword_local";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		
		//引数異常判定
		if((productID == null) ||
		   (productID.length() == 0))
		{
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		byte[] ret = null;
		
		try 
		{
			// The source string mixes the product ID, the epoch millis, a fixed string and a
			// random long. Two calls for the same ID in the same millisecond still differ by the
			// random part. For example, ID "A", time 1000 and random -5 give "A1000", then the
			// fixed string, then "-5".
			long gmt = System.currentTimeMillis();

			long rnd = new SecureRandom().nextLong();

			String src = productID + String.valueOf(gmt) + fixedString_KEK_PASS + String.valueOf(rnd);

			// The password is the byte result of hashing that string with
			// SJcSecureUty.getHashValueString, so its length is set by that method.
			ret = SJcSecureUty.getHashValueString(src);

		}
		catch (Exception ex)
		{
			//例外を投げる
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot generate password");
			// Any failure while hashing is reported with the same code as bad input, and the cause
			// is not attached.
			throw new SJkmsPasswordUtyException("107001");
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		
		return ret;
	}
	//--------------------------------------------------------------------------------
	//機　能）:バイト列を文字列に変更
	//引　数）:バイト列
	//戻り値）:文字列表記のバイト列
	//例　外）:SJkmsPasswordUtyException：パラメータ異常例外
	//--------------------------------------------------------------------------------
	public static String convertPasswordtoStr(byte[] password)
		throws SJkmsPasswordUtyException
	{
		String LOG_SUBTITLE = "convertPasswordtoStr";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		
		//引数異常判定
		if((password == null) ||
		   (password.length == 0))
		{
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		String ret = null;

		//バイト列を表記する
		ret = SJcStringUty.byteToHexString(password);
		
		// A null from byteToHexString is treated as a conversion failure instead of being
		// returned.
		if(ret == null)
		{
			//例外を投げる
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "error in byteToString");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		
		return ret;
	}
	
	//--------------------------------------------------------------------------------
	//機　能）:16進文字列をバイト列に変換
	//引　数）:文字列
	//戻り値）:バイト列
	//例　外）:SJkmsPasswordUtyException：パラメータ異常例外
	//--------------------------------------------------------------------------------
	public static byte[] convertPasswordtoByte(String password)
		throws SJkmsPasswordUtyException
	{
		String LOG_SUBTITLE = "convertPasswordtoByte";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		
		//引数異常判定
		if((password == null) ||
		   (password.length() == 0))
		{
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		byte[] ret = null;
		
		//文字列をバイト列に変換する
		ret = SJcStringUty.hexStringToByte(password);
		
		// A null from hexStringToByte is treated as a failure. This method is meant to reverse
		// convertPasswordtoStr.
		if(ret == null)
		{
			//例外を投げる
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "error in StringtoByte");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		
		return ret;
	}
	
	//--------------------------------------------------------------------------------
	//機　能）:パスワードを暗号化する
	//引　数）:KMSより取得した情報の内のパスワード
	//戻り値）:暗号化した情報
	//例　外）:SJkmsPasswordUtyException：パラメータ異常例外
	//--------------------------------------------------------------------------------
	public static byte[] encryptPassword(String productID, byte[] password)
		throws SJkmsPasswordUtyException
	{
		String LOG_SUBTITLE = "encryptPassword";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		
		//引数異常判定
		if((productID == null) ||
		   (productID.length() == 0) ||
		   (password == null) ||
		   (password.length == 0))
		{
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		byte[] ret = null;
		
		// The key source must be built exactly as in decryptPassword:
		// SJkmsConfigUtyCom.convertProductID output, then the fixed string, encoded as UTF-8. Any
		// difference gives a different key. The NoLog variant keeps the password out of the logs.
		try
		{
			//暗号鍵生成のために元文字列を生成
			String src = SJkmsConfigUtyCom.convertProductID(productID) + fixedString_PASS_KEY;

			//暗号鍵生成
			byte[] key = generateKey(src.getBytes("UTF-8"), fixedString_PASS_KEY_KEY);
			//パスワード暗号化
			//セキュリティログ出力禁止
			ret = SJcSecureUty.encryptByteNoLog(password, key);
		}
		catch (Exception ex)
		{
			//例外を投げる
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot encrypt password");
			// The cause is kept here, unlike the parameter check above, so key or cipher errors
			// can be traced.
			throw new SJkmsPasswordUtyException(ex, "107001");
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		
		return ret;
	}
	
	//--------------------------------------------------------------------------------
	//機　能）:暗号化したパスワードを暗号をとく
	//引　数）:暗号化したパスワード
	//戻り値）:暗号鍵でとくパスワード
	//例　外）:SJkmsPasswordUtyException：パラメータ異常例外
	//--------------------------------------------------------------------------------
	public static byte[] decryptPassword(String productID, byte[] password)
		throws SJkmsPasswordUtyException
	{
		String LOG_SUBTITLE = "decryptPassword";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		
		//引数異常判定
		if((productID == null) ||
		   (productID.length() == 0) ||
		   (password == null) ||
		   (password.length == 0))
		{
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		byte[] ret = null;
		
		// The key is derived the same way as in encryptPassword, so only bytes encrypted for this
		// same product ID decrypt correctly.
		try
		{
			//暗号鍵生成のために元文字列を生成
			String src = SJkmsConfigUtyCom.convertProductID(productID) + fixedString_PASS_KEY;
			
			//暗号鍵生成
			byte[] key = generateKey(src.getBytes("UTF-8"), fixedString_PASS_KEY_KEY);
			//パスワード復号化
			ret = SJcSecureUty.decryptByte(password, key);
		}
		catch (Exception ex)
		{
			//例外を投げる
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot decrypt password");
			// Exceptions from decryptByte, such as a wrong key or damaged input, are wrapped with
			// their cause under code "107001".
			throw new SJkmsPasswordUtyException(ex, "107001");
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		
		return ret;
	}
	//--------------------------------------------------------------------------------
	//機　能）:暗号鍵を生成する
	//引　数）:byte[]：暗号化するバイト列
	//引　数）:String：暗号化のためのパスワード
	//戻り値）:byte[]：暗号鍵
	//例　外）:SJkmsPasswordUtyException
	//--------------------------------------------------------------------------------
	private static byte[] generateKey(byte[] byteData, String pass)
		throws SJkmsPasswordUtyException
	{
		String LOG_SUBTITLE = "generateKey";

		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		
		//引数異常判定
		if((byteData == null) ||
		   (byteData.length == 0) ||
		   (pass == null) ||
		   (pass.length() == 0))
		{
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsPasswordUtyException("107001");
		}
		
		byte[] ret = null;
		
		//16バイトのbyte配列を作成
		byte[] bufArr = new byte[16];

		try 
		{
			// The input is made exactly one 16-byte AES block, because NoPadding needs whole
			// blocks. Longer input keeps its first 16 bytes; shorter input is zero-filled at the
			// end. For example, 20 bytes give bytes 0 to 15, and 10 bytes give those 10 followed
			// by six zeros.
			if (byteData.length > 16) 
			{
				System.arraycopy(byteData, 0, bufArr, 0, 16);
				byteData = bufArr;
			}
			else if (byteData.length < 16) 
			{
				for (int i=0 ; i < 16 ; i++ ) 
				{
					bufArr[i] = 0;
				}
				System.arraycopy(byteData, 0, bufArr, 0, byteData.length);
				byteData = bufArr;
			}
			
			//固定文字列から共通鍵を作成する
			SecretKeySpec key = new SecretKeySpec(pass.getBytes("UTF-8"), "AES");
			
			// Encrypting one block without padding returns exactly 16 bytes, and that output is
			// the derived key.
			Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
			// The AES key is the UTF-8 bytes of pass, so pass must encode to 16, 24 or 32 bytes.
			// Any other length makes init throw, which ends up as "107001".
			c.init(Cipher.ENCRYPT_MODE,key);
			
			ret = c.doFinal(byteData);

		}
		catch (Exception ex)
		{
			//例外を投げる
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot generate password");
			// The cause is not attached here, but encryptPassword and decryptPassword wrap this
			// exception again with their own cause.
			throw new SJkmsPasswordUtyException("107001");
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		
		return ret;
	}
}
