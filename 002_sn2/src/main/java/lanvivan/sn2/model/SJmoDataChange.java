/*
 * Builds the list of data file names to load for a given OEM value, then keeps lookup tables from
 * the loaded data and answers name and id queries against them. getFileNameListEx fixes the file
 * order on its first call. makeDataChangeTable hands the loaded list to CreateData and picks
 * tables out of it by position, so those positions must stay in step with that order. The lookup
 * methods read the tables it stores, and ChangeProductName and isOemType also test the OEM value
 * given to the constructor.
 */
package lanvivan.sn2.model;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.client.com.RJComDef;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.ChangeDataAllString;
import lanvivan.serverux.data.ChangeDataString;

public class SJmoDataChange extends RJDataChange {

	int					m_iOemType		= 0;
	/**
	 * Built once on the first getFileNameListEx call and reused afterwards.
	 */
	ArrayList			FileNameList	= null;
	/**
	 * These four tables stay null until makeDataChangeTable runs.
	 */
	ChangeDataAllString	ProductnameData[];
	ChangeDataString	hostmodeNameData[];
	ChangeDataString	raidLevelData[];
	ChangeDataString	hostmodeData[];
	/**
	 * Maps an emulation type string to its emulation id; refilled by each makeDataChangeTable
	 * call.
	 */
	HashMap				m_EmuToId		= new HashMap();
	
	/**
	 * The OEM value is kept for product name matching in ChangeProductName and for the checks in
	 * isOemType.
	 */
	public SJmoDataChange(int iOemType) {
		super();
		m_iOemType = iOemType;
	}

	/******************************************************************** 
	 * <b>機能</b> getFileNameListEx<br>
	 * <b>概要</b> ロードするデータ用のファイル配列を獲得。<br>
	 * <br>
	 * <b>引数</b>   iOeminf：OEM情報<br>
	 * <br>
	 * <b>戻り値</b><code>ArrayList</code> 文字列配列オブジェクト<br>
	 * <br>
	 **********************************************************************
	 */
	public ArrayList getFileNameListEx(int iOeminf, RJDataControl DC) {
		String	strLang;
		
		// Every guidlist and message file name gets this suffix, whichever language branch is
		// taken.
		strLang = "_en";

		// The list is cached, so the OEM value of the first call decides its contents and later
		// arguments have no effect.
		if(FileNameList == null) {
			FileNameList = new ArrayList();

			//ポートと接続タイプ
			FileNameList.add("porttype");
			//ホストモード関連
			if((iOeminf & 0x00ff0000)== 0x00010000){
				FileNameList.add("hostmode");
			}else{								// メーカ HP
				FileNameList.add("hostmode_HP");
			}
			FileNameList.add("fibreaddress");
			FileNameList.add("topology");
			FileNameList.add("RAIDLEVEL");
			FileNameList.add("devname");
			FileNameList.add("ErrorMessage");
			//コードセットによりポート名ファイルを切替
			if((iOeminf & 0x000000ff)== 0x03){
				FileNameList.add("Portname");
			}else{
				FileNameList.add("PortnameRKModel");
			}
			FileNameList.add("ClientMessage");
			FileNameList.add("Rsim");
			FileNameList.add("LUNfibreaddress");
			//guidlistの読み込み
			if((iOeminf & 0x00ff0000)==0x00010000){		// メーカ J
				if((iOeminf & 0x0000ff00)== 0x00004000) {	//言語:EN
// Example: maker byte 0x01 with language byte 0x40 gives "guidlist_en"; with any other language
// byte the name is "guidlist_J_en".
FileNameList.add("guidlist"+strLang);
				} else {									//言語:EN以外
FileNameList.add("guidlist_J"+strLang);
				}
			}else{										// メーカ HP
				if((iOeminf & 0x0000ff00)== 0x00004000) {	//言語:EN
FileNameList.add("guidlist_HP"+strLang);
				} else {									//言語:EN以外
FileNameList.add("guidlist_HPJ"+strLang);
				}
			}

			//エミュレーションタイプ情報
			FileNameList.add("e_typeinfo");
			FileNameList.add("e_typegroup");
			FileNameList.add("e_typerestrict_A");
			FileNameList.add("HDDCONFJAV");
			
			FileNameList.add("e_typerestrict_H");
			FileNameList.add("e_typerestrict_D");
			FileNameList.add("MsgIndex");

			
			//メッセージをメーカ、言語ごとに読み込み
			if((iOeminf & 0x00ff0000)==0x00010000){		// メーカ J
				if((iOeminf & 0x0000ff00)== 0x00004000) {	//言語:EN
FileNameList.add("ClientIMessage"+strLang);
FileNameList.add("ServerIMessage"+strLang);
				} else {									//言語:EN以外
FileNameList.add("ClientIMessage_J"+strLang);
FileNameList.add("ServerIMessage_J"+strLang);
				}
			}else{										// メーカ HP
				if((iOeminf & 0x0000ff00)== 0x00004000) {	//言語:EN
FileNameList.add("ClientIMessage_HP"+strLang);
FileNameList.add("ServerIMessage_HP"+strLang);
				} else {									//言語:EN以外
FileNameList.add("ClientIMessage_HPJ"+strLang);
FileNameList.add("ServerIMessage_HPJ"+strLang);
				}
			}
			
			//ホストモードオプション
			FileNameList.add("HostModeOpt");
			//ターゲット名
			FileNameList.add("Targetname");
			//エミュレーションID
			FileNameList.add("EmulationID");
			

		}
		// The list has 24 entries in every case; positions used by makeDataChangeTable include 1
		// (hostmode), 4 (RAIDLEVEL), 5 (devname) and 21 (HostModeOpt).
		return FileNameList;
	}
	
	/******************************************************************** 
	 * <b>機能</b>   makeDataChangeTable<br>
	 * <b>概要</b>   初期データのテーブル作成<br>
	 * <br>
	 * <b>引数</b>   dataList: CreateData()に渡すデータテーブル<br>
	 * <br>
	 * <b>戻り値</b> <code>void</code> なし<br>
	 * <br>
	 **********************************************************************
	 */
	public void makeDataChangeTable(ArrayList dataList) {
		// CreateData runs first; the tables below are then read from dataList by fixed position.
		CreateData(dataList);
		
		// Index 5 is "devname" in the list from getFileNameListEx.
		ProductnameData = (ChangeDataAllString[]) (ChangeDataAllString[])dataList.get(5);
		// Index 21 is "HostModeOpt" in the list from getFileNameListEx.
		hostmodeNameData = (ChangeDataString []) (ChangeDataString [])dataList.get(21);
		// index 4 is "RAIDLEVEL" in the list from getFileNameListEx
		raidLevelData = (ChangeDataString []) dataList.get(4);
		// index 1 is "hostmode" (or "hostmode_HP") in the list from getFileNameListEx
		hostmodeData = (ChangeDataString []) dataList.get(1);
		
		// Clearing first keeps entries from an earlier load from surviving a reload.
		m_EmuToId.clear();
		ChangeDataString[] emuTmp = getEmulationIDData();
		if (null != emuTmp){
			for(int iEmu = 0; iEmu < emuTmp.length; iEmu++) {
				// If two entries share a type string, the later one wins.
				m_EmuToId.put(emuTmp[iEmu].strChangeData1, new Integer(emuTmp[iEmu].nMibData));
			}
		} else {
			SJmoUtility.putLogDetail("SJmoDataChange", "makeDataChangeTable", "Emulation ID Failed");
		}
	}
	
	/******************************************************************** 
	 * <b>機能</b>   ChangeProductName<br>
	 * <b>概要</b>   接続製品名を変換<br>
	 * <br>
	 * <b>引数</b>   dc: データ制御オブジェクト<br>
	 * <br>
	 * <b>戻り値</b>
	 *              <code>String</code> 接続製品名<br>
	 * <br>
	 **********************************************************************
	 */
	public String ChangeProductName(RJDataControl dc) {
		boolean bLoop = true;
		int wkCnt = 0;
		// Returned unchanged when no entry matches.
		String rtnString = new String("");
		// Matching is by substring: for an OEM value of 0x10403 the text "10403" is searched for
		// in each entry's strMibData, and the first entry that contains it supplies the name.
		String Type = Integer.toHexString(m_iOemType);

		//Productname合わせ込み
		while (bLoop) {
			// ProductnameData has no null check, so makeDataChangeTable must have run before this
			// is called.
			if (wkCnt < ProductnameData.length) {
				if (ProductnameData[wkCnt].strMibData.indexOf(Type) != -1) {
					rtnString = ProductnameData[wkCnt].strChangeData1;
					bLoop = false;
				} else {
					wkCnt++;
				}
			} else {
				bLoop = false;
			}
		}
		return rtnString;
	}

	/******************************************************************** 
	 * <b>機能</b>   getHostModeName<br>
	 * <b>概要</b>   ホストモード名の取得<br>
	 * <br>
	 * <b>引数</b>   iHostModeOptNo: ホストモード番号<br>
	 * <br>
	 * <b>戻り値</b>
	 *              <code>String</code> ホストモード名<br>
	 * <br>
	 **********************************************************************
	 */
	public String getHostModeName(int iHostModeOptNo) {
		boolean bLoop = true;
		int wkCnt = 0;
		String rtnString = RJComDef.N_A;

		while (bLoop) {
			// Scans the HostModeOpt table in order and returns the name of the first entry whose
			// number matches; like ChangeProductName it needs makeDataChangeTable to have run
			// first.
			if (wkCnt < hostmodeNameData.length) {
				if (iHostModeOptNo == hostmodeNameData[wkCnt].nMibData){
					rtnString = hostmodeNameData[wkCnt].strChangeData1;
					bLoop = false;
				} else {
					wkCnt++;
				}
			} else {
				bLoop = false;
			}
		}
		return rtnString;
	}



	/******************************************************************** 
	 * <b>機能</b>   getRAIDLevelName<br>
	 * <b>概要</b>   RAIDレベル名の取得<br>
	 * <br>
	 * <b>引数</b>   iRaidLevel: RAIDレベル<br>
	 * <br>
	 * <b>戻り値</b>
	 *              <code>String</code> RAIDレベル名 (テーブルにない場合、未ロードの場合はN/A)<br>
	 * <br>
	 **********************************************************************
	 */
	public String getRAIDLevelName(int iRaidLevel) {
		if (null != raidLevelData) {
			for (int wkCnt = 0; wkCnt < raidLevelData.length; wkCnt++) {
				if (iRaidLevel == raidLevelData[wkCnt].nMibData) {
					return raidLevelData[wkCnt].strChangeData1;
				}
			}
		}
		return RJComDef.N_A;
	}

	/******************************************************************** 
	 * <b>機能</b>   getHostModeDisplayName<br>
	 * <b>概要</b>   ホストモードの表示名(番号と名前)の取得<br>
	 * <br>
	 * <b>引数</b>   iHostMode: ホストモード<br>
	 * <br>
	 * <b>戻り値</b>
	 *              <code>String</code> ホストモードの表示名 (テーブルにない場合、未ロードの場合はnull)<br>
	 * <br>
	 **********************************************************************
	 */
	public String getHostModeDisplayName(int iHostMode) {
		if (null != hostmodeData) {
			for (int wkCnt = 0; wkCnt < hostmodeData.length; wkCnt++) {
				if (iHostMode == hostmodeData[wkCnt].nMibData) {
					return hostmodeData[wkCnt].strChangeData1;
				}
			}
		}
		return null;
	}

	/******************************************************************** 
	 * <b>機能</b> getDefaultError<br>
	 * <b>概要</b> 初期エラーデータ作成<br>
	 * <br>
	 * <b>引数</b>   iPos: 発行位置<br>
	 * <br>
	 * <b>戻り値</b><code>RJDataMsg</code> エラーデータ<br>
	 * <br>
	 **********************************************************************
	 */
	public RJDataMsg getDefaultError(int iPos, int iErrCode, int iErrLevel) {
		// The message text and image name are fixed; only position, error code and level come from
		// the caller.
		RJDataMsg retObj	= null;
		retObj = new RJDataMsg("An Error occurred.", "Art-Mess.gif", iPos, iErrCode, iErrLevel);
		return retObj;
	}

	/******************************************************************** 
	 * <b>機能</b>   getEmulationId<br>
	 * <b>概要</b>   エミュレーションIDの取得<br>
	 * <br>
	 * <b>引数</b>   strEmu: エミュレーションタイプ<br>
	 * <br>
	 * <b>戻り値</b>
	 *              <code>int</code> エミュレーションID<br>
	 * <br>
	 **********************************************************************
	 */
	public int getEmulationId(String strEmu) {
		// -1 is returned when no table was loaded or the type string is not a key.
		int iRet = -1;
		if(!m_EmuToId.isEmpty()) {
			Integer intTmp = (Integer)m_EmuToId.get(strEmu);
			if (null != intTmp){
				iRet = intTmp.intValue();
			}
		}
		return iRet;
	}
	
	// メーカと言語の両方が条件に合えばtrue (条件値0は任意)
	public boolean isOemType(int iCheckOemType){
		boolean bVender = false;
		boolean bLang = false;
		// A maker byte other than 0x00, 0x01 or 0x02 leaves bVender false, so the result is false.
		switch(iCheckOemType & 0x00ff0000){
		case 0x00000000:
			bVender = true;
			break;
		case 0x00010000:
			if((m_iOemType & 0x00ff0000) == 0x00010000){
				bVender = true;
			}
			break;
		case 0x00020000:
			if((m_iOemType & 0x00ff0000) == 0x00020000){
				bVender = true;
			}
			break;
		default:
			break;
		}

		switch(iCheckOemType & 0x0000ff00){
		case 0x00000000:
			bLang = true;
			break;
		case 0x00004000:
			if((m_iOemType & 0x0000ff00) == 0x00004000){
				bLang = true;
			}
			break;
		// 0xf0 is a group value matching a stored language byte of 0x70 or 0x80; for example,
		// checking 0x0000f000 against a stored 0x00027000 gives true.
		case 0x0000f000:
			if( ( (m_iOemType & 0x0000ff00) == 0x00007000)
				|| ( (m_iOemType & 0x0000ff00) == 0x00008000))
			{
				bLang = true;
			}
			break;
		default:
			break;
		}

		if (bVender && bLang) {
			return true;
		}
			
		return false;
	}
	
}
