/*
 * Holds function, module and error numbers plus message and measure arguments, and converts them
 * to and from SJcException. Error numbers double as message IDs, except that ERR_NORMAL and
 * ERR_PRE map to MSG_NORMAL and MSG_PRE in both directions. createException and parseError
 * therefore round-trip those two values, and all other numbers pass through unchanged.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * エラー情報を持つ
 *
 */
public class SJctrError implements Serializable {

	private static final long serialVersionUID = 5308299105552911595L;
	private int mFunc;
	private int mModule;
	private int mError;
	/**
	 * The argument arrays are stored and returned as the same references the caller passed in.
	 */
	private String[] mMsgArgument = null;
	private String[] mMeansureArgument = null;

	@Deprecated
	public static final int FUNC_SN = 200;

	public static final int FUNC_SN2_CMN = 201;

	public static final int MODULE_CTR = 22;

	/**
	 * The only two error numbers that errorToMsg rewrites; every other number is used directly as
	 * the message ID.
	 */
	public static final int ERR_PRE = -1;
	public static final int ERR_NORMAL = 0;

	/**
	 * Used by parseError for any exception that is not an SJcException with a message.
	 */
	public static final int ERR_UNKNOWN = 106004;

	private static final int MSG_PRE = 109002; // エラー番号("-1")に対するメッセージ
	private static final int MSG_NORMAL = 109001; // エラー番号("0")に対するメッセージ

	/**
	 * コンストラクタ
	 *
	 * @param func
	 * @param module
	 * @param error
	 */
	public SJctrError(int func, int module, int error){
		mFunc = func;
		mModule = module;
		mError = error;
	}

	public int getFunc(){
		return mFunc;
	}

	public void setFunc(int func){
		mFunc = func;
	}

	public int getModule(){
		return mModule;
	}

	public void setModule(int module){
		mModule = module;
	}

	/**
	 * エラー番号を返す
	 *
	 * @return エラー番号
	 */
	public int getError(){
		return mError;
	}

	/**
	 * エラー番号に対応したメッセージIDを返す
	 *
	 * @return メッセージID
	 */
	public int getMsg(){
		return errorToMsg(mError);
	}

	public void setError(int error){
		mError = error;
	}

	public String[] getMsgArgument(){
		return mMsgArgument;
	}

	public void setMsgArgument(String[] msgArgument){
		mMsgArgument = msgArgument;
	}

	public String[] getMeansureArgument(){
		return mMeansureArgument;
	}

	public void setMeansureArgument(String[] meansureArgument){
		mMeansureArgument = meansureArgument;
	}

	/**
	 * Exceptionを生成する
	 *
	 * @return Exception
	 */
	public SJcException createException(){
		String func = Integer.toString(mFunc);
		String module = Integer.toString(mModule);
		// Example: error 0 becomes message ID "109001", while error 106004 stays "106004".
		String msg = Integer.toString(errorToMsg(mError));

		SJcException result = new SJcException(func, module, msg, mMsgArgument, mMeansureArgument);
		return result;
	}

	/**
	 * SJcException から SJctrError を生成する
	 *
	 * @param exp 例外
	 * @return SJctrError
	 */
	public static SJctrError parseError(Exception exp){
		SJctrError result;

		// Integer.valueOf throws NumberFormatException if any of the three message IDs is not
		// numeric text.
		if (exp instanceof SJcException && ((SJcException)exp).getMsg() != null){
			SJcException sjcExp = (SJcException)exp;
			SJcMessage message = sjcExp.getMsg();
			int func = Integer.valueOf(message.getFunctionID());
			int module = Integer.valueOf(message.getModuleID());
			int msg = Integer.valueOf(message.getMsgID());
			// Undoes errorToMsg, so a message ID of 109002 comes back as ERR_PRE.
			int error = msgToError(msg);
			result = new SJctrError(func, module, error);
			result.setMsgArgument(message.getMsg_argument());
			result.setMeansureArgument(message.getMeansure_argument());
		} else {
			result = new SJctrError(FUNC_SN2_CMN, MODULE_CTR, ERR_UNKNOWN);
		}
		return result;
	}

	/**
	 * エラー番号からメッセージIDに変換する
	 * メッセージIDが存在しないエラー番号の場合はスルーする
	 *
	 * @param error エラー番号
	 * @return メッセージID
	 */
	private static int errorToMsg(int error){
		int result = error;
		switch(result){
		case ERR_NORMAL:
			result = MSG_NORMAL;
			break;
		case ERR_PRE:
			result = MSG_PRE;
			break;
		default:
		}
		return result;
	}

	/**
	 * メッセージIDからエラー番号に変換する
	 * 変換できない場合はスルーする
	 *
	 * @param msg メッセージID
	 * @return エラー番号
	 */
	private static int msgToError(int msg){
		int result = msg;
		switch(result){
		case MSG_NORMAL:
			result = ERR_NORMAL;
			break;
		case MSG_PRE:
			result = ERR_PRE;
			break;
		default:
		}
		return result;
	}
}
