package lanvivan.sn2.controller.topwindow.arraygroup.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrStringUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * ＜概要＞
 * - リソースグループ関連のビジネスロジックを持つクラス.
 *
 */
public class SJctrArrayGroupUtility extends SJctrStringUtility {

	/**
	 * INTERNAL
	 */
	public static final String PG_TYPE_INTERNAL = "INTERNAL";
	/**
	 * EXTERNAL
	 */
	public static final String PG_TYPE_EXTERNAL = "EXTERNAL";

	/**
	 * コンストラクタ(画面表示の文字列を作るときに使います)。
	 * @param dc データ変換
	 * @param ghi ガイダンスハンドルインターフェース
	 * @param mhi メッセージハンドルインターフェース
	 */
	public SJctrArrayGroupUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/**
	 * PG の仮想構成(圧縮)モードの表示文字列を作ります。仮想構成に対応しない PG は "-" です。
	 * @param pg PG 詳細
	 * @param displayVerbForm true: 動詞の形("Enable"/"Disable")、false: 状態("Enabled"/"Disabled")
	 * @return 表示文字列
	 */
	public String toVirtModeDisplay(SJmoPgDetail pg, boolean displayVerbForm) {
		if (pg == null || !pg.getBVirtSupport()) {
			return "-";
		}
		if (displayVerbForm) {
			return guidanceHandle.getGuidance(pg.getBVirtMode() ? "ENABLE" : "DISABLE");
		}
		return guidanceHandle.getGuidance(pg.getBVirtMode() ? "ENABLED" : "DISABLED");
	}

	/**
	 * PG の仮想構成用領域の使用有無("Yes"/"No")を作ります。PG 内(連結先を含む)の LDEV が
	 * 1 つでも使用していれば "Yes" です。仮想構成モードでない PG は "-" です。
	 * @param pg PG 詳細
	 * @return 表示文字列
	 */
	public String toVirtSpaceUsedDisplay(SJctrPGDetail pg) {
		if (pg == null || !pg.getBVirtMode()) {
			return "-";
		}
		boolean used = false;
		for (SJctrPhysicalLdevDetail phys : pg.getAllPhysicalLocation()) {
			used |= phys.getBVirtSpaceUsed();
		}
		return guidanceHandle.getGuidance(used ? "YES" : "NO");
	}

	/**
	 * ＜概要＞
	 * 	FolderNameを作成する
	 * 
	 * @param iFB4 FB4
	 * @return 生成したFolderName
	 */
	public static String createFolderName(int iFB4) {
		String rtn = "";

		// FB4 0 to 64 is internal and 101 to 16484 external; values in neither range, such as 65
		// to 100 or negatives, give an empty name.
		if (iFB4 >= 0 && iFB4 <= 64) {
			rtn = PG_TYPE_INTERNAL;
		}
		else if ( 101 <= iFB4 &&  iFB4 <=  16484) {
			rtn =  PG_TYPE_EXTERNAL;
		}

		return rtn;
	}


	/**
	 * ＜概要＞
	 * 	利用可能なPG一覧を返す。
	 * 
	 * @param pgList Pg一覧
	 * @param rsg 権限のあるPG一覧のRsg
	 * @param user ユーザ情報のController
	 * @return 利用可能なPG一覧
	 */
	public static List<SJmoPgDetail> extractAvailablePgList(List<SJmoPgDetail> pgList, SJmoRSGgetAllRsgs rsg ,SJctrUserController user ) {

		SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
		List<SJmoPgDetail> extractedList = new ArrayList<SJmoPgDetail>();
		// Keeps only PGs the user may access through the resource groups, then sorts them by the
		// index's natural order.
		List<SJmoPgIndex> workList = util.extractPg(pgList);
		Collections.sort(workList);
		for (SJmoPgIndex index :workList) {
			// Each extracted index is cast back to SJmoPgDetail, so extractPg must return the
			// detail objects passed in.
			extractedList.add((SJmoPgDetail) index);
		}
		
		return extractedList;
		
	
	}

	/**
	 * ＜概要＞
	 * 	全体で利用可能なLdev一覧を返す。
	 * 
	 * @param targertList 選択したGDEVのリスト
	 * @param rsg 権限のあるRsgリスト
	 * @param user ユーザー情報controller
	 * @return 利用可能なLdev一覧
	 */
	public static List<SJmoLdevDetail> extractAvailableLdevList(List<SJmoLdevDetail> targertList, SJmoRSGgetAllRsgs rsg, SJctrUserController user ) {

		SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
		List<SJmoLdevDetail> extractedList = new ArrayList<SJmoLdevDetail>();
		// Same filtering and sort as for PGs, applied to LDEVs.
		List<SJmoLdevIndex> workList = util.extractLdev(targertList);
		Collections.sort(workList);
		for (SJmoLdevIndex index :workList) {
			extractedList.add((SJmoLdevDetail) index);
		}	

		return extractedList;
	}

	/**
	 * ＜概要＞
	 * 	選択したDataが属するRsgObjectを返す。
	 * 
	 * @param targetIndex	チェック対象のIndexData
	 * @param rsgList 現在設定されている権限情報
	 * @return	該当リソースグループ
	 */
	public static SJmoRSGgetRsg getBelongToRsg(SJmoDataIndex_IF targetIndex, List<SJmoRSGgetRsg> rsgList) {
		
		// Returns the first group in list order that holds the target; null when none does.
		for (SJmoRSGgetRsg rsg :rsgList ) {
			List<? extends SJmoDataIndex_IF> searchSouceList = getTargetResouceList(targetIndex, rsg);
			if (searchSouceList == null || searchSouceList.size() == 0 ) {
				continue;
			}

			// binarySearch needs the group's resource list sorted in the same natural order as the
			// index, or matches may be missed.
			int index = Collections.binarySearch(searchSouceList, targetIndex);
			if (index >= 0) {
				return rsg;
			}
		}

		return null;
	}

	/**
	 *  ＜概要＞
	 *  	 対象Indexの種類に応じたリソース一覧を返す
	 *  
	 * @param targetIndex	チェック対象のIndexData
	 * @param rsg 	設定対象のアサイン済みリソース
	 * @return	対象のリソース一覧
	 */
	public static List<? extends SJmoDataIndex_IF> getTargetResouceList(SJmoDataIndex_IF targetIndex, SJmoRSGgetRsg rsg ) {
		// PG indexes are looked up in the group's VDEV list and LDEV indexes in its LDEV list; any
		// other kind gets an empty list and never matches.
		if (targetIndex instanceof SJmoPgIndex) {
			return rsg.getVdevs();
		}
		else if( targetIndex instanceof SJmoLdevIndex) {
			return rsg.getLdevs();
		}

		return new ArrayList<SJmoDataIndex_IF>();

	}

}
