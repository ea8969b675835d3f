/*
 * Static pre-checks run over the LDEVs picked for a virtual volume change, plus validation of an
 * LDEV name made of a fixed string and a numeric start. Most list checks scan every LDEV without
 * stopping, append one SJctrErrorColumnData per failing volume to the caller's errColumnList, log
 * one summary line, and return false if any volume failed, so an empty list passes. The
 * lookup-based checks binary-search side lists keyed by LDEV, so those lists must be sorted
 * beforehand. The chk* methods return a fresh error list instead, and the name checks report
 * through SJctrCVSUtility.output_Error rather than per-volume entries.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
 *
 * 仮想ボリュームステータス変更に関する実装を行います。<br>
 *
 */
public class SJctrCVSCheck implements SJctrCVSMacro {

	/**
	 * 仮想ボリュームステータスの LUSE 条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=仮想ボリュームステータスの LUSE 条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkLUSE(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList){
		// bRet is only ever lowered, so one failure keeps the result false while the loop still
		// records every other failing LDEV.
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			// Any count other than exactly 1 fails, so both 0 and 2 are reported.
			if(ldev.getSLUSEEmlCount() != 1){
				bRet=false;
				SJctrError error = new SJctrError(30, 22, 105139); //LUSE volume
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
				errColumnList.add(errColumn);
			}
		}

		// One log line is written after the loop, however many LDEVs failed.
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkLUSE","LUSE found");
		return bRet;
	}

	/**
	 * 仮想ボリュームステータスの Path 条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=仮想ボリュームステータスのPath条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkPath(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;
		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getILUPathNumber() != 0){//PathがあるLDEV
				bRet=false;
				SJctrError error = new SJctrError(30, 22, 105135); //Path
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
				errColumnList.add(errColumn);
			}
		}
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkPath","Path found");
		return bRet;
	}

	/**
	 * 仮想ボリュームステータスの Volume Migration (ShadowImage) Copy 条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=仮想ボリュームステータスの Volume Migration (ShadowImage) Copy条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkVM(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;
		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getbHIHSMReserve()){
				bRet=false;
				SJctrError error = new SJctrError(30, 22, 105138); //Volume Migration (ShadowImage) Copy
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
				errColumnList.add(errColumn);
			}
		}

		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkVM","Volume Migration found");
		return bRet;
	}

	/**
	 * 仮想ボリュームステータスの LDEV Security 条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=仮想ボリュームステータスの LDEV Security 条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkLdevSec(List<SJmoLdevDetail> ldevDetail, List ldevSec, ArrayList<SJctrErrorColumnData> errColumnList){

		boolean bRet=true;
		SJmoLdevSecurityInfo ldevSecInfo;
		for(SJmoLdevDetail ldev:ldevDetail){
			SJmoLdevIndex ldevIndex = SJctrCVSUtility.createLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());
			// Collections.binarySearch needs ldevSec sorted in the order its elements compare
			// against an SJmoLdevIndex; otherwise the returned index is undefined and a present
			// entry can be missed.
			int iLdevIndex = Collections.binarySearch(ldevSec,ldevIndex);
			//Ar<SJmoLdevSecurityInfo>を取得し、セットできれば、ループに戻り、次のLDEV！！
			if(iLdevIndex>=0){
				ldevSecInfo=(SJmoLdevSecurityInfo)ldevSec.get(iLdevIndex);
				// Only the exact value 1 fails; any other security value passes.
				if(ldevSecInfo.getByLdevSecurity()==1) //StatusInfoに1があればエラーとする。
				{

					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105137); //LDEV Security
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
				}
			}else{
				// A missing security entry also fails the check, but it goes to output_Error
				// instead of errColumnList. The caller therefore gets false with no column for
				// that LDEV, and the closing log line still says LDEV Security found.
				bRet=false;
				SJctrLogUty.error("SJctrCVSCheck","checkLdevSec","LDEV Security Not found");
				SJctrCVSUtility.output_Error(30,22,105248);
			}
		}

		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkLdevSec","LDEV Security found");
		return bRet;
	}

	/**
	 * LDEVの属性チェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @param ldevGuard  LDEV Guard Info のリスト
	 * @return true=LDEVの属性チェックに適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkAttribute(List<SJmoLdevDetail> ldevDetail, List ldevGuard, ArrayList<SJctrErrorColumnData> errColumnList, SJctrComCVSUtility cvsUty){

		boolean bRet=true;
		SJmoLdevGuardInfo ldevGuardInf=null;
		String checkOPENorMain = "";
		for(SJmoLdevDetail ldev:ldevDetail){
			SJmoLdevIndex ldevIndex = SJctrCVSUtility.createLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());
			checkOPENorMain = cvsUty.getEmulationTypeName(ldev.getIEmulationType());
			// As in checkLdevSec, ldevGuard must be sorted in the order its elements compare
			// against an SJmoLdevIndex for this search to be reliable.
			int iLdevIndex = Collections.binarySearch(ldevGuard,ldevIndex);
			if(iLdevIndex>=0){
				ldevGuardInf=(SJmoLdevGuardInfo)ldevGuard.get(iLdevIndex);
				// Only bits 0xc3 of the guard status are kept, and the result must be exactly
				// 0x80. For example, 0x80 and 0xBC pass because the 0x3C bits are ignored, while
				// 0x81 and 0xC0 fail. Both sides are cast to byte, so the comparison is made on
				// the same signed value.
				if(((byte)(ldevGuardInf.getByLdevGuardStatus() & 0xc3))!= (byte)0x80){
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105143); //LDEV属性がREAD/WRITEではないLDEV
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
				}
			}else{
				// A missing guard entry fails without adding a column, as in checkLdevSec, and is
				// reported through output_Error.
				bRet=false;
				SJctrLogUty.error("SJctrCVSCheck","checkAttribute","ldevGuard Not found");
				SJctrCVSUtility.output_Error(30,22,105248);
			}
		}

		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkAttribute","Not Read/Write found");
		return bRet;
	}

	/**
	 * ローカル仮想ボリュームステータスのPool条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=Pool Volume条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkPool(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getbPoolVol()){
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105136); //Pool Volume
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
			}
		}
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkPool","Pool Volume found");
		return bRet;
	}

	/**
	 * ローカル仮想ボリュームステータスのJNL Volume条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=JNL Volume条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkJNL(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getbJNLVolume()){
				bRet=false;
				SJctrError error = new SJctrError(30, 22, 105141); //JNL Volume
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
				errColumnList.add(errColumn);
			}
		}
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkJNL","JNL Volume found");
		return bRet;
	}

	/**
	 * ローカル仮想ボリュームステータスのRemotecmd Device条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=Remote Command Device条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkRemotecmd(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getbRmtComDev()){
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105140); //Command Device
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
			}
		}
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkRemotecmd","Remote command Devices found");
		return bRet;
	}

	/**
	 * ローカル仮想ボリュームステータスのLock Volume条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=Lock Volume条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkLockVol(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getBLockVolume()){
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105142); //Lock Volume
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
			}
		}
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkLockVol","Lock Volume found");
		return bRet;
	}


	/**
	 * ローカル仮想ボリュームステータスのFICON DM Volume条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=FICON DM Volume条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkFDM(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getByVolumeType()== 4){//FICON DM Volume
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105145); //FICON DM Volume
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
			}
		}
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkFDM","FICON DM Found");
		return bRet;
	}

	/**
	 * ローカル仮想ボリュームステータスのOPEN-L/M条件をチェックをします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=OPEN-L/M条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkOpenLM(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList, SJctrComCVSUtility cvsUty){
		boolean bRet=true;
		String CheckOPENLM = "";
		for(SJmoLdevDetail ldev:ldevDetail){
			// cvsUty turns the emulation code into a name, which is then matched exactly and
			// case-sensitively, so only names that are exactly OPEN-L or OPEN-M fail.
			CheckOPENLM = cvsUty.getEmulationTypeName(ldev.getIEmulationType());
			if(CheckOPENLM.equals("OPEN-L")||
					CheckOPENLM.equals("OPEN-M")){//OPEN-LまたはOPEN-M→エラーとする
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105144); //Open-L Open-M
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
			}
		}

		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkOpenLM","OPEN-L or OPEN-M found");
		return bRet;
	}


	/**
	 * LDEV Nameの Fixed string + Start at の合計桁数をチェックをします。<br>
	 *
	 * @param sFixedstring LDEV NameのFixed string
	 * @param sStartatstring LDEV NameのStart at
	 * @param iSize 選択したPrimaryVolume
	 * @return true=LDEV Name条件に適合した
	 *
	 * @exception なし
	 */
	public static boolean checkLdevNameTotal(String sFixedstring, String sStartatstring,int iSize){
		boolean bRet=true;
		int       iLength = 0;
		int		istart	= 0;
		// An empty start contributes no digits: iLength stays 0 and istart stays 0. A non-empty
		// start is parsed with Integer.parseInt, which throws NumberFormatException for non-digits
		// and is not caught here.
		if(sStartatstring.length()>0){
			iLength   = sStartatstring.length();
			istart    = Integer.parseInt(sStartatstring);
		}
		String	finalLDEVNumber = "";
		// The longest name comes from the last number in the series, start + iSize - 1, padded to
		// the start's width. For example, start 001 with iSize 5 gives 5 formatted at width 3.
		finalLDEVNumber = SJctrComUtility.toPaddingZeroString(istart + (iSize - 1), iLength);
		String sChangeLDEVName = "";
		if(sFixedstring != null && sFixedstring != "")
		{
			sChangeLDEVName += sFixedstring;
		}
		if(iLength > 0)
		{
			sChangeLDEVName += finalLDEVNumber;
		}

		// The limit covers the fixed string plus the number. A 30-character fixed string with a
		// 3-digit number gives 33 and fails, while a total of exactly 32 passes.
		if(sChangeLDEVName.length()>32) bRet=false;

		if(!bRet){
			SJctrLogUty.error("SJctrCVSCheck","checkLdevNameTotal","LDEVName Total Over");
			SJctrCVSUtility.output_Error(30,22,205163);
		}
		return bRet;
	}

	/**
	 * LDEV Nameの Fixed string + Start at に使用不可文字があるかをチェックをします。<br>
	 *
	 * @param sFixedstring LDEV NameのFixed string
	 * @param sStartatstring LDEV NameのStart at
	 * @return true=LDEV Name条件に適合した
	 *
	 * @exception なし
	 */
	public static boolean checkLdevNameString(String sFixedstring , String sStartatstring){
		boolean bRet=true;
		int iFixednum = -1;
		int iStartatnum = -1;
		// Stops at the first cannotUseChar character found in either string. indexOf is called on
		// both strings, so both must be non-null, and an empty string never matches.
		for(char c : cannotUseChar) {
			iFixednum = sFixedstring.indexOf(c);
			iStartatnum = sStartatstring.indexOf(c);

			if(iFixednum != -1 ||iStartatnum != -1){
				bRet=false;
				break;
			}
		}
		if(!bRet){
			SJctrLogUty.error("SJctrCVSCheck","checkLdevNameString","LDEVName cannotUseChar");
			SJctrCVSUtility.output_Error(30, 22, 105175);//入力内容解析エラー１
		}

		return bRet;

	}

	/**
	 * LDEV NameのStart atに数字以外の入力があるかチェックをします。<br>
	 *
	 * @param sStartatstring LDEV NameのStart at
	 * @return true=LDEV Name条件に適合した
	 *
	 * @exception なし
	 */
	public static boolean checkLdevNameStartat(String sStartatstring){
		boolean bRet=true;
		String sStr = "";
		// Each character is tested on its own against \D, and output_Error runs once per
		// non-digit, so 1a2b reports twice. An empty start passes.
		for(int i = 0; i < sStartatstring.length(); i++) {
			sStr = sStartatstring.substring(i, i+1);
			String pattern = "\\D";
			if(sStr.matches(pattern)){
				bRet=false;
				SJctrLogUty.error("SJctrCVSCheck","checkLdevNameStartat","char found");
				SJctrCVSUtility.output_Error(30, 22, 105176);	//数字以外の文字が含まれています。
			}
		}
		return bRet;
	}
	/**
	 * LDEV NameのStart atが作成個数から考えて9桁を超えないかをチェックをします。<br>
	 *
	 * @param sStartatstring LDEV NameのStart at
	 * @param iSize 選択したPrimaryVolume
	 * @return true=LDEV Name条件に適合した
	 *
	 * @exception なし
	 */
	public static boolean checkLdevNameNumber(String sStartatstring, int iSize){
		boolean bRet=true;
		// An empty start skips the check and passes, since no number is then appended to the name.
		if(!"".equals(sStartatstring)){
			int istart = 0;
			try{
				istart	= Integer.parseInt(sStartatstring);
			}catch(Exception e){
				SJctrLogUty.error("SJctrCVSCheck","checkLdevNameNumber","Conversion error of istart form sStartatstring ");
				SJctrCVSUtility.output_Error(30, 22, 205163);
			}
			int	istartMax = 0;
			// This is the highest number the series will use; for example, start 999999998 with
			// iSize 3 gives 1000000000.
			istartMax = istart+ (iSize - 1);
			String finalLDEVNumber = "";
			if(sStartatstring.length() >0)
			{
				finalLDEVNumber = SJctrComUtility.toPaddingZeroString(istartMax, sStartatstring.length());
			}
			// Nine characters is the ceiling: the ten-digit example above fails, while start
			// 000000001 with iSize 3 gives 3 formatted at width 9 and passes.
			if(finalLDEVNumber.length() >9){
				bRet = false;
				SJctrLogUty.error("SJctrCVSCheck","checkLdevNameNumber","Conversion error of istart form sStartatstring ");
				SJctrCVSUtility.output_Error(30, 22, 205163);
			}
		}
		return bRet;
	}
	/**
	 * ローカル仮想ボリュームステータスのODM条件をチェックします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=ODM On or Off 条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkODM(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			if(ldev.getbOdmVol()){//ODM ON
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 105445); //ODM Volume
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
			}
		}
		return bRet;

	}

	/**
	 * FPT条件をチェックします。<br>
	 *
	 * @param ldevDetail LDEV詳細情報のリスト
	 * @return true=FPT条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkFPTVol(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		for(SJmoLdevDetail ldev:ldevDetail){
			// The FPT flag is examined only for volume type 3; an FPT flag on any other type is
			// ignored.
			if(ldev.getByVolumeType()== 3){
				if(ldev.getBFPTVol()){
					bRet=false;
					SJctrError error = new SJctrError(30, 22, 205220); //FPT Volume
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
					errColumnList.add(errColumn);
				}
			}
		}
		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkFPTVol","FPT Volume found");
		return bRet;
	}

	/**
	 * DRD条件をチェックします。<br>
	 *
	 * @param ldevList LDEV詳細情報のリスト
	 * @return true=DRD条件に適合しているリスト
	 *
	 * @exception なし
	 */
	public static boolean checkDRDVol(List<SJctrLDEVDetail> ldevList, List hdpRelationList, List dpVolStatusList, ArrayList<SJctrErrorColumnData> errColumnList){
		boolean bRet=true;

		SJctrLDEVDetail ldev;
		SJmoHDPRelation dpVolUsed;
		int ldevIndex;
		SJmoThinProvisioningVolumesStatus status;
		int statusIndex;

		// Every element of ldevList is cast to SJctrLDEVDetail, and only volume type 3 LDEVs are
		// examined further.
		for(Object obj:ldevList){
			ldev = (SJctrLDEVDetail)obj;
			if(ldev.getByVolumeType()== 3){
				// Both lookups binary-search with the LDEV itself as key, so hdpRelationList and
				// dpVolStatusList must be sorted in an order that compares with SJctrLDEVDetail.
				// An LDEV absent from either list is skipped without an error.
				ldevIndex = Collections.binarySearch(hdpRelationList,ldev);
				if(ldevIndex >= 0){
					dpVolUsed = (SJmoHDPRelation)hdpRelationList.get(ldevIndex);
					statusIndex = Collections.binarySearch(dpVolStatusList,ldev);
					if(statusIndex >= 0){
						//SJctrLDEVDetailへステータスをセットする
						status = (SJmoThinProvisioningVolumesStatus)dpVolStatusList.get(statusIndex);
						// The matched status is stored on the LDEV before the test, so every type
						// 3 LDEV found in both lists ends up with its DP volume status set,
						// whether it passes or fails.
						ldev.setDPVolStatus(status);

						// Fails only when the DP volume has used capacity above 0 and the data
						// saving status is neither 0 nor 1. For example, used 10 with status 2
						// fails, while used 0 passes with any status.
						if(0 < dpVolUsed.getLDPVolUsed()
								&& (ldev.getIDataSavingStatus()!=0)
								&& (ldev.getIDataSavingStatus()!=1)){

							bRet=false;
							SJctrError error = new SJctrError(30, 22, 205228);
							SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
							errColumnList.add(errColumn);
						}
					}
				}
			}
		}

		if(!bRet)SJctrLogUty.error("SJctrCVSCheck","checkDRDVol","DRD Volume found");
		return bRet;
	}

	/**
	 * DRDロール認証:DRD条件をチェックします。<br>
	 *
	 * @param aryLdevList LDEV詳細情報のリスト
	 * @return エラーカラム情報のArrayList
	 */
	public static ArrayList<SJctrErrorColumnData> chkDRDRole(ArrayList aryLdevList, SJcRoleResourceContainer roleRscContainer) {
		ArrayList rtn = new ArrayList();

		//DRDによる削除対象ロールがない場合、エラー
		if(!(roleRscContainer.checkAuthority(51))
				|| !(roleRscContainer.checkAuthority(71))
				|| !(roleRscContainer.checkAuthority(49))){

			// Each LDEV whose DRD deletion test returns true gets one entry, collected in a new
			// list rather than a caller-supplied one.
			for(int i=0; i<aryLdevList.size(); i++){
				SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)aryLdevList.get(i);
				// DRD by Batch Volume case:
				if(LDEVInf.chkAshyncTargetDelLdev_DRD()){
					SJctrError error = new SJctrError(30, 22, 205224);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(LDEVInf, error);
					rtn.add(errColumn);
				}
			}
		}

		return rtn;
	}

	/**
	 * ローカル仮想ボリュームステータス:FPT & DRD条件のチェック: チェックをします。
	 *
	 * @param aryLdevList LDEV詳細情報のリスト
	 * @return エラーカラム情報のArrayList(DRDに紐づくプールのFPTボリュームがフォーマット中)
	 */
	public static ArrayList<SJctrErrorColumnData> chkdelDrdFpt(ArrayList aryLdevList, List HDPRelationbyPoolList, List ldevDetailList, List LDEVStatusList) {

		ArrayList rtn = new ArrayList();

		for(int i=0; i<aryLdevList.size(); i++){
			SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)aryLdevList.get(i);

			// DRD case:
			if( LDEVInf.getSDataSaving() == 0x0002){
				// The pool relation is found by the LDEV's pool index, so HDPRelationbyPoolList
				// must be sorted to match; a pool that is not found gives no error.
				int relIndex = Collections.binarySearch(HDPRelationbyPoolList , LDEVInf.getPoolIndex());
				if(relIndex >= 0){
					SJmoHDPRelationByPool relPool =  (SJmoHDPRelationByPool)HDPRelationbyPoolList.get(relIndex);
					// Pool : DP Vol = 1: MANY !
					ArrayList dpVolInfoList = relPool.getAlDPVOLInfo();

					// Every DP volume in the pool is checked, not just the LDEV itself, so one
					// formatting FPT volume in the pool blocks each data-saving-2 LDEV that uses
					// that pool.
					for(int iDPVolInfo=0; iDPVolInfo<dpVolInfoList.size(); ++iDPVolInfo) {
						SJmoHDPRelation rel = (SJmoHDPRelation)dpVolInfoList.get(iDPVolInfo);
						// ldevDetailList and LDEVStatusList are both searched with the
						// SJmoHDPRelation as key and need a matching sort order; a volume missing
						// from either list is skipped.
						int ldevIndex = Collections.binarySearch(ldevDetailList, rel);
						if(ldevIndex >= 0){
							SJmoLdevDetail ldevDetail =  (SJmoLdevDetail)ldevDetailList.get(ldevIndex);
							//FPT Volume case:
							if(ldevDetail.getBFPTVol()) {
								int statusIndex = Collections.binarySearch(LDEVStatusList,rel);
								if(statusIndex >= 0){
									SJmoLdevStatusInfo status = (SJmoLdevStatusInfo)LDEVStatusList.get(statusIndex);
									//Formatting case:
									if(status.getLDEVStatus() == 2){
										SJctrError error = new SJctrError(30, 22, 205231);
										SJctrErrorColumnData errColumn = new SJctrErrorColumnData(LDEVInf, error);
										rtn.add(errColumn);
									}

								}
							}
						}
					}
				}
			}
		}

		return rtn;
	}

	/**
	 * ローカル仮想ボリュームステータス:Inconsistent 条件をチェックします。<br>
	 *
	 * @param aryLdevList LDEV詳細情報のリスト
	 * @return エラーカラム情報のArrayList(Inconsistentのもの)
	 */
	public static ArrayList<SJctrErrorColumnData> chkdelDrdInconsistent(ArrayList aryLdevList) {

 		ArrayList rtn = new ArrayList();

		for(int i=0; i<aryLdevList.size(); i++){
			SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)aryLdevList.get(i);

			// ObjSratus =6 #Inconsistent case:
			if( LDEVInf.getIDataSavingStatus() == 0x0006 ) {
				SJctrError error = new SJctrError(30, 22, 205232);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(LDEVInf, error);
				rtn.add(errColumn);
			}
		}

		return rtn;
	}

	/**
	 * ローカル仮想ボリュームステータス:Disabling条件をチェックをします。<br>
	 *
	 * @param aryLdevList LDEV詳細情報のリスト
	 * @return エラーカラム情報のArrayList(Disablingで頁割り当てが無いもの)
	 */
	public static ArrayList<SJctrErrorColumnData> chkdelDrdDisabling( ArrayList aryLdevList){

		ArrayList rtn = new ArrayList();

		for(int i=0; i<aryLdevList.size(); i++){
			SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)aryLdevList.get(i);
			// ObjSratus =3 #Disabling case:
			if( LDEVInf.getIDataSavingStatus() == 0x0003 && LDEVInf.getLUsedpage() <= 0) {
				SJctrError error = new SJctrError(30, 22, 205233);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(LDEVInf, error);
				rtn.add(errColumn);
			}
		}

		return rtn;
	}

}
