package lanvivan.sn2.model;

import lanvivan.serverux.data.CheckRetEx;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 *
 *概要　：　共通関数クラス
 *
 */
public class SJmoUtility {

	/**
	 *
	 * 概要　：　例外を生成しエラーコードを設定する
	 * @param iFuncID - 機能ID
	 * @param iModuleID -モジュールID
	 * @param iMsgID -メッセージID
	 * @param strClass - 出力するクラスの名前
	 * @param strMethod - 出力するメソッド名
	 * @return SJmoException -生成した例外
	 */
	 public static SJmoException getException(
			 int iFuncID,
			 int iModuleID,
			 int iMsgID,
			 String strClass,
			 String strMethod){

		SJmoException retExp = new SJmoException();

		//メッセージを設定する
		setException(retExp,iFuncID,iModuleID,iMsgID);

		/*ログにも出力する*/
		putLogDetail(strClass, strMethod, "SJmoException FuncID=" + iFuncID + " ModuleID=" +
				 iModuleID + " MsgID=" + iMsgID);

		return retExp;
	}

	 /**
	 * 概要　：　例外にエラーコード設定する
	 * @param MdlExp - 例外を設定するオブジェクト
	 * @param iFuncID - 機能ID(3桁)
	 * @param iModuleID -モジュールID(2桁)
	 * @param iMsgID -メッセージID
	 */
	 public static void setException(
			 SJmoException MdlExp,
			 int iFuncID,
			 int iModuleID,
			 int iMsgID){

		/*引数変換*/
		String strFuncID = itoa(iFuncID, 3);
		// itoa returns an empty string when the value has more digits than allowed, for example
		// 1000 with 3 digits, so the message would carry an empty ID.
		String strModuleID = itoa(iModuleID, 2);
		String strMsgID = Integer.toString(iMsgID);

		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		MdlExp.setMsg(msg);
	}

	 /**
	 * 概要　：　例外にnullをセットしてエラーコードを消す
	 * @param MdlExp - 例外を設定するオブジェクト
	 */
	 public static void delException(SJmoException MdlExp){

		// All three IDs become null, which getModelErrLevel reads as "no error" and returns -1.
		SJcMessage msg = new SJcMessage(null, null, null);
		MdlExp.setMsg(msg);
	}

	 /**
	 * 概要　：　指定したエラーコードのエラー動作(エラーレベル)を求める
	 * @param iFuncID - 機能ID
	 * @param iModuleID -モジュールID
	 * @param iMsgID -メッセージID
	 * @return int - エラー動作(エラーのレベル)
	 */
	 public static int getErrLevel(
			 int iFuncID,
			 int iModuleID,
			 int iMsgID){

		// The behaviour table is always read from the English messages, whatever the display
		// language.
		String strLangType = "EN";
		String strBhv;
		int iBhv;

		/*引数変換*/
		String strFuncID = itoa(iFuncID, 3);
		String strModuleID = itoa(iModuleID, 2);
		String strMsgID = Integer.toString(iMsgID);

		/* 言語種別の英文からテーブルを取得 */
		SJcMessageHandleInterface MsgHdl = SJcWordUty.getMessageInfo(strLangType);

		/*エラー動作取得*/
		strBhv = MsgHdl.getBehavior(strFuncID, strModuleID, strMsgID);
		/*String→int*/
		iBhv = Integer.parseInt(strBhv);

		return iBhv;
	}


	 /**
	 * 概要　：　モデルで発生したエラーのエラーレベルを取得
	 * @param MdlExp - エラーメッセージオブジェクト
	 * @param SupMgr - サプライヤマネージャオブジェクト
	 * @return int - エラーレベル(エラーコード未設定の場合は-1)
	 */
	 public static int getModelErrLevel(
			 SJmoException MdlExp,
			 SJdsSupplierMgr SupMgr){

		int iMdlErrLv = -1;
		/*メッセージからファンクションID、モジュールID、メッセージIDを取得*/
		SJcMessage Msg = MdlExp.getMsg();
		String strFuncID = Msg.getFunctionID();
		String strModuleID = Msg.getModuleID();
		String strMsgID = Msg.getMsgID();

		// -1 is returned only when an ID is null; SupMgr is not used in this method.
		if( (null != strFuncID) &&
			(null != strModuleID) &&
			(null != strMsgID) ){
			/*例外にエラーメッセージが設定されている場合*/

			int iFuncID = Integer.parseInt(strFuncID);
			int iModuleID = Integer.parseInt(strModuleID);
			int iMsgID = Integer.parseInt(strMsgID);

			iMdlErrLv = getErrLevel(iFuncID,iModuleID,iMsgID);
		}

		return iMdlErrLv;
	}

	 /**
	 * 概要　：　OEMﾀｲﾌﾟを得る
	 * @param SupMgr - データサプライヤマネージャオブジェクト
	 * @return iOEMType - OEMﾀｲﾌﾟ
	 */
	 public static int getOEMType(SJdsSupplierMgr SupMgr){

		 int iOEMType;
		// Throws ClassCastException if the check result object is not a CheckRetEx.
		CheckRetEx chkRet = (CheckRetEx)SupMgr.getCheckRetObj();
		iOEMType = chkRet.getNOEMTYPE();

		return iOEMType;
	}

	/**
	* 概要　：　OEMﾀｲﾌﾟから装置ﾍﾞﾝﾀﾞｺｰﾄﾞ部分を得る
	* @param SupMgr - データサプライヤマネージャオブジェクト
	* @return iVender - 装置ﾍﾞﾝﾀﾞｺｰﾄﾞ
	*/
	 public static int getVender(SJdsSupplierMgr SupMgr){

		 int iOEMType = getOEMType(SupMgr);
		 // Keeps bits 16 to 23 in place without shifting, so 0x123456 gives 0x120000, not 0x12.
		 int iVender = iOEMType & 0xff0000;  //ビット16～23のみ取り出す

		return iVender;
	}

	/**
	 * 概要　：ログ出力をする際のユーティリティ関数
	 *
	 * @param strLog - 出力するログ
	 */
		public static void putLog(String strLog){

		//		ログにも出力する
		SJcLogUty.getLogger("SN_Model.log").info(
			"model",
			"",
			strLog,
			""
				);
	}

		/**
		 * モデルで発生したエラーを特定情報(クラス名、メソッド名、エラー情報)と共にログ出力を行う
		 * @param strClass - クラス名
		 * @param strMethod - メソッド名
		 * @param strErr - エラー情報
		 *
		 */
	public static void putLogDetail(
			String strClass,
			String strMethod,
			String strErr){

		//ログ出力処理
        SJcLogUty.getLogger("SN_Model.log").info(
        		"model",
        		strClass,
        		strMethod,
        		strErr
				);
	}


	/**
	 * 変換　 ：int型→16進数形化 された文字列(String)型
	 * 用途　 ：int型の値を16進数形式の文字列に変換し、桁数を指定桁数で返す
	 * 　　   ：桁数が指定桁数未満の場合は上位0詰め
	 * 　　　　指定桁数以上の値の値が来た場合は空文字を返す　ためそのあたりはご注意を
	 * 　　　　シグネチャ上の引数がint型でも、マイナスの値（例、-4）は来ないものとして扱う
	 * 引数　 ：int型の処理対象＋指定桁数
	 * 戻り値 ：文字列型で指定桁数分変換された16進形式の変換結果
	 */
	public static String itoh(int iSrc,int iCol){
		boolean bLow = false;
		return itoh(iSrc,iCol,bLow);
	}

	/**
	 * With bLow false the digits are upper case; 255 with 4 columns gives "00FF". Negative input
	 * gives 8 hex digits of its two's complement.
	 */
	public static String itoh(int iSrc,int iCol,boolean bLow){

		StringBuffer strRet = new StringBuffer();
		int iLen;
		int iCnt;
		String strWork = "";

		if(!bLow){
			strWork = Integer.toHexString(iSrc).toUpperCase();
		}else{
			strWork = Integer.toHexString(iSrc);
		}

		iLen = strWork.length();
		// A value too wide for the column count yields an empty string and a log line rather than
		// a truncated value.
		if(iLen > iCol){
			strRet.append("");
			SJmoUtility.putLogDetail("SJmoUtility", "itoh", "The digit number exceeds specification.");
		}else{
			for(iCnt = iLen;iCnt < iCol;iCnt++){
				strRet.append("0");
			}
			strRet.append(strWork);
		}

		return strRet.toString();
	}

	/**
	 * 変換　 ：int型→10進数整数値形式 された文字列(String)型
	 * 用途　 ：int型の値を文字列に変換し、桁数を指定桁数で返す
	 * 　　   ：桁数が指定桁数未満の場合は上位0詰め
	 * 　　　　指定桁数以上の値の値が来た場合は空文字を返す　ためそのあたりはご注意を
	 * 　　　　シグネチャ上の引数がint型でも、マイナスの値（例、-4）は来ないものとして扱う
	 * 引数　 ：int型の処理対象＋指定桁数
	 * 戻り値 ：文字列型で指定桁数分変換された文字列
	 */
	public static String itoa(int iSrc,int iCol){

		StringBuffer strRet = new StringBuffer();
		int iLen;
		int iCnt;
		String strWork = "";

		// Example: 23 with 2 columns gives "23", and 5 with 3 columns gives "005". A minus sign
		// counts toward the width.
		strWork = Integer.toString(iSrc);

		iLen = strWork.length();
		if(iLen > iCol){
			strRet.append("");
		}else{
			for(iCnt = iLen;iCnt < iCol;iCnt++){
				strRet.append("0");
			}
			strRet.append(strWork);
		}

		return strRet.toString();
	}

		/*ドライブタイプを置き換えます*/
	public static byte convertDriveType(byte driveType) {

		byte rtn;

		switch(driveType) {
		// Drive types 5, 6 and 7 all become 5 and 8 becomes 9; every other value is returned
		// unchanged.
		case 5:
		case 6:
		case 7:
		    rtn = 5;
		    break;

		case 8:
		    rtn = 9;
		    break;

		default:
		    rtn = driveType;
		    break;
		}

		return rtn;
	}
}
