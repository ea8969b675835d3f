/*
 * Checks the rows a host-registration wizard holds against cached storage model data and against
 * each other, writing problems into a caller-supplied error list whose entries line up with the
 * input rows by index. The port checks binary-search sorted cache lists for each row's port, then
 * scan that port's host groups or iSCSI targets, and collect rebuilt keys made from the cached
 * objects. The duplicate checks keep a hash set of names seen so far in the input. The conflict
 * checks binary-search a sorted block list of names already in use, which getUsedWwnData and
 * getUsedIscsiNameData can fill from model data. Every check keeps going after a failure so that
 * all offending rows get marked.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrModelDataCheck {
	/**
	 * Passed as the class label on every log call in this class.
	 */
	public static final String THIS_CLASS_NAME = "SJctrModelDataCheck";
	
	
    // WWN
    static final public int EC_CANNOT_ADD_SAME_WWN         = 105022;

    // WWN
    static final public int EC_CANNOT_ADD_SAME_NICKNAME    = 105023;
    
    /**
     * Coustructor
     */
    private SJctrModelDataCheck() {
    }


	
	/**
	 * ターゲット(ポート/ホストグループ)がすべて既存か調べ
	 * 結果をbooleanと共に返す。
	 * 可能なら、既存のインデクックを生成して戻す。
	 * @param targetList 調べたいインデックスのリスト(コントローラのデータ)
	 * @param cacheList データベースのリスト(そのポートがキャッシュにない場合は要素に追加されず、それに対応するboolean戻り値もfalseになる。)
	 * @param errList エラーリストのリスト。ターゲットIDがキャッシュにない場合に、これにメッセージを追加する。
	 * @return 全てが既存ものである場合はtrue,そうでない場合false。
	 */
	
	public static boolean checkEquipPortHG(List<SJctrPortHostGroupTableKey> targetList, 
			List<SJmoPortHostGroupInfo> cacheList, 
			List<SJctrPortHostGroupTableKey> replacePtHgList, 
			List<SJctrError> errList) {
		// Starts true and only ever flips to false, so one bad row makes the whole result false
		// while later rows are still checked and marked.
		boolean ret = true;
		// no port and hostgroup info. Error.
		if(null == cacheList) {
			// A null cache list fails the whole check at once, leaving errList and replacePtHgList
			// untouched.
			SJctrLogUty.warn(THIS_CLASS_NAME,
					"checkEquipPortHG",
					"SJmoGetPortHostGroupInfo Not Found in the Cache.");
			return false;
		}
		
		// loop in PortHgInfo
		for(int ii = 0 ; ii < targetList.size(); ii++) {
			// errList needs an entry at each index of targetList, because failures are written
			// through errList.get(ii); a shorter errList throws IndexOutOfBoundsException on the
			// first failing row past its end.
			SJctrPortHostGroupTableKey onePtHgKey = targetList.get(ii);

			boolean includeInfo = false;

			// Port検索
			int searchRet = Collections.binarySearch(cacheList, onePtHgKey.getPortHostGroupInfo());

			// binarySearch needs cacheList sorted in its elements' natural order; a negative
			// result means the port is absent, and on an unsorted list the result is undefined.
			if(searchRet >= 0) {
				SJmoPortHostGroupInfo onePortHg = cacheList.get(searchRet);

				// Port内のHG検索
				ArrayList<SJmoHostGroupInfo> hgList = onePortHg.getAlPortHostGroup();
				for (SJmoHostGroupInfo oneHg : hgList) {
					// Host groups are matched by number alone, and the break keeps only the first
					// match.
					if(oneHg.getSHostGroup() == onePtHgKey.getHostGroupInfo().getSHostGroup()){
						SJctrPortHostGroupTableKey newPortHgKey =
								new SJctrPortHostGroupTableKey(onePortHg, oneHg);
						// The added key is built from the cached port and host-group objects, not
						// the row's own. Failing rows add nothing, so this list can be shorter
						// than targetList and its indexes need not match the rows.
						replacePtHgList.add(newPortHgKey);
						includeInfo = true;
						break;
					}
				}

				// includeInfoがfalseのときは、HGの指定で問題があったとき。
				// それ以外は、PortHgInfoがきっこないのでフラグを改める。
				if(! includeInfo) {
					// A port that exists but lacks the requested host group gets 106502, kept
					// apart from the missing-port code 106501 set below.
					ret = false;
					SJctrError errElement = errList.get(ii);
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(106502);
					SJctrLogUty.warn(THIS_CLASS_NAME,
							"checkEquipPortHG",
							"Port# = "+onePtHgKey.getPortHostGroupInfo().getSPort() + ", HostGroup # = " +
									onePtHgKey.getHostGroupInfo().getSHostGroup() + " Not Found.");
				}
				
			} else {
				// The port itself is missing, so its host groups are never looked at.
				ret = false;
				// contRetにportが無いと表示した＆＆＆ そのときは、Port自体がないことなので、
				// エラー処理を分ける
				SJctrError errElement = errList.get(ii);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(106501);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"checkEquipPortHG",
						"Not Found port#=" + onePtHgKey.getPortHostGroupInfo().getSPort() );
			}
		}
		// Also true when targetList is empty, since no row can clear the flag.
		return ret;

	}

	/**
	 * ターゲット(ポート/iSCSIターゲット)がすべて既存か調べ
	 * 結果をbooleanと共に返す。
	 * 可能なら、既存のインデクックを生成して戻す。
	 * @param targetList 調べたいインデックスのリスト(コントローラのデータ)
	 * @param cacheList データベースのリスト(そのポートがキャッシュにない場合は要素に追加されず、それに対応するboolean戻り値もfalseになる。)
	 * @param errList エラーリストのリスト。ターゲットIDがキャッシュにない場合に、これにメッセージを追加する。
	 * @return 全てが存在するものである場合はtrue,そうでない場合false。
	 */

	public static boolean checkEquipPortIT(List<SJctrPortHostGroupTableKey> targetList,
			List<SJmoPortIscsiTargetInfo> cacheList,
			List<SJctrPortHostGroupTableKey> replacePtTarList,
			List<SJctrError> errList) {
		// Same flow as checkEquipPortHG, but over the iSCSI targets inside each port.
		boolean ret = true;
		// no port and iSCSI target info. Error.
		if(null == cacheList) {
			SJctrLogUty.warn(THIS_CLASS_NAME,
					"checkEquipPortIT",
					"SJmoPortIscsiTargetInfo Not Found in the Cache.");
			return false;
		}

		// loop in PortHgInfo
		for(int ii = 0 ; ii < targetList.size(); ii++) {
			SJctrPortHostGroupTableKey onePtTarKey = targetList.get(ii);

			boolean includeInfo = false;

			// Port検索
			int searchRet = Collections.binarySearch(cacheList, onePtTarKey.getPortIscsiTargetInfo());

			if(searchRet >= 0) {
				SJmoPortIscsiTargetInfo onePortTar = cacheList.get(searchRet);

				// Port内のHG検索
				ArrayList<SJmoIscsiTargetInfo> tarList = onePortTar.getAlPortIscsiTarget();
				for (SJmoIscsiTargetInfo oneTar : tarList) {
					// Targets are matched by target number; the break keeps the first match.
					if(oneTar.getSIscsiTarget()== onePtTarKey.getIscsiTargetInfo().getSIscsiTarget()){
						SJctrPortHostGroupTableKey newPortHgKey =
								new SJctrPortHostGroupTableKey(onePortTar, oneTar);
						// Keys come from the cached port and target objects; failing rows add
						// nothing, so indexes need not line up with targetList.
						replacePtTarList.add(newPortHgKey);
						includeInfo = true;
						break;
					}
				}

				// includeInfoがfalseのときは、HGの指定で問題があったとき。
				// それ以外は、PortHgInfoがきっこないのでフラグを改める。
				if(! includeInfo) {
					// A missing target inside a found port sets 206521; a missing port sets the
					// same 106501 that the host-group check uses.
					ret = false;
					SJctrError errElement = errList.get(ii);
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(206521);
					SJctrLogUty.warn(THIS_CLASS_NAME,
							"checkEquipPortIT",
							"Port# = "+onePtTarKey.getPortIscsiTargetInfo().getSPort() + ", iSCSI Target # = " +
									onePtTarKey.getIscsiTargetInfo().getSIscsiTarget() + " Not Found.");
				}

			} else {
				ret = false;
				// contRetにportが無いと表示した＆＆＆ そのときは、Port自体がないことなので、
				// エラー処理を分ける
				SJctrError errElement = errList.get(ii);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(106501);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"checkEquipPortIT",
						"Not Found port#=" + onePtTarKey.getPortIscsiTargetInfo().getSPort() );
			}
		}
		return ret;

	}

	/**
	 * ポートの種別を判定します。
	 */
	public static boolean checkPortAttribute(List<SJctrPortHostGroupTableKey> targetList,
			List<SJmoPortAttributeInfo> cacheList,	List<SJctrError> errList) {
		// Unlike the other port checks, this one never fails a row whose port is absent from the
		// cache.
		boolean ret = true;
		// no attribute info. Error.
		if(null == cacheList) {
			SJctrLogUty.warn(THIS_CLASS_NAME,
					"checkPortAttribute",
					"SJmoGetPortAttributeInfo Not Found in the Cache.");
			return false;
		}

		// loop in PortHgInfo
		for(int ii = 0 ; ii < targetList.size(); ii++) {
			SJctrPortHostGroupTableKey onePtHgKey = targetList.get(ii);

			int searchRet = -1;
 			int sPort = -1;
			// The row's isFibre flag picks the search key: its host-group port info for fibre
			// rows, otherwise its iSCSI-target port info; sPort is kept only for the log line.
			if(onePtHgKey.isFibre()){
				// Port検索
				searchRet = Collections.binarySearch(cacheList, onePtHgKey.getPortHostGroupInfo());
				sPort = onePtHgKey.getPortHostGroupInfo().getSPort();
			}else{
				searchRet = Collections.binarySearch(cacheList, onePtHgKey.getPortIscsiTargetInfo());
				sPort = onePtHgKey.getPortIscsiTargetInfo().getSPort();
			}
				
			// A port missing from the attribute cache is only logged at info level and skipped, so
			// it neither fails the result nor touches errList.
			if(searchRet < 0) {
				// contRetにportが無いと表示した＆＆＆ そのときは、Port自体がないことなので、
				// エラー処理を分けるが、取得されていないのは興味がないのでskip.
				SJctrLogUty.info(THIS_CLASS_NAME,
						"checkPortAttribute",
						"Skipped Port#= " + sPort);
				continue;
			} else {
				SJmoPortAttributeInfo onePortAttr = cacheList.get(searchRet);

				// CHECK ATTRIBUTE
				byte portKind = onePortAttr.getByPortKind();
				// Only port kinds 3, 4 and 9 pass; for example kind 3 is accepted, while kind 5
				// sets error 105019 on that row and makes the result false.
				if( !(( 3 == portKind) ||
					  ( 4 == portKind) ||
					  ( 9 == portKind)		)) {
					ret = false;
					SJctrError errElement = errList.get(ii);
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(105019);
					SJctrLogUty.warn(THIS_CLASS_NAME,
							"checkPortAttribute",
							"Port# = "+onePortAttr.getSPort() + ", Attribute = " +
									portKind);
				}
			}
			
		}
		return ret;
	}
	
	public static boolean checkContainsWwn(List<SJmoWwn> chkWwnList,
			List<String> blockWwnStrList,
			List<SJctrError> errList){
		boolean ret = true;

		// Sorting is needed for the binarySearch below and reorders the caller's list in place.
		Collections.sort(blockWwnStrList);

		for(int ii = 0; ii < chkWwnList.size(); ii++){
			SJmoWwn chkWwn = chkWwnList.get(ii);
			// Each WWN is compared in its display string form, so the block list must hold strings
			// in that same form, as getUsedWwnData produces.
			String wwnStr = SJctrComUtility.toWWNDisplay(chkWwn);

			int objIndex = Collections.binarySearch(blockWwnStrList, wwnStr);
			// Every hit marks its own row with 105024; finding one does not stop the loop.
			if(objIndex >= 0){
				ret = false;

				SJctrError errElement = errList.get(ii);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(105024);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"checkContainsWwn",
						"Conflict WWN = " + wwnStr );
			}
		}
		
		return ret;
	}

	public static boolean checkContainsWwnNickname(List<SJmoWwn> chkWwnNicknameList,
			List<String> blockWwnNicknameList,
			List<SJctrError> errList){
		boolean ret = true;

		Collections.sort(blockWwnNicknameList);

		for(int ii = 0; ii < chkWwnNicknameList.size(); ii++){
			SJmoWwn chkWwn = chkWwnNicknameList.get(ii);
			String wwnStr = chkWwn.getStrWWNNickName();
			// Rows without a nickname are skipped, so an empty nickname never conflicts.
			if(wwnStr.length() == 0) continue;
			
			int objIndex = Collections.binarySearch(blockWwnNicknameList, wwnStr);
			if(objIndex >= 0){
				ret = false;

				SJctrError errElement = errList.get(ii);
				errElement.setFunc(10);
				errElement.setModule(22);
				// Same code, 105025, that checkContainsIscsiNickname sets.
				errElement.setError(105025);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"checkContainsWwnNickname",
						"Conflict WWN-Nickname = " + wwnStr );
			}
		}
		
		return ret;
	}
	
	/**
	 * 入力したWWNが同じでないかを調べます
	 * 違反があった場合は,戻り値がtrue
	 */
	public static boolean isSameHBAWWN(List<SJctrAddHostsTableKey> tableKey, 
			List<SJctrError> errList){
		// The sense is inverted from the check methods: true means a duplicate was found.
		boolean ret = false;

		// Sized so that, at HashSet's default load factor of 0.75, all rows fit without rehashing;
		// for example 6 rows give 6*4/3+1 = 9.
		HashSet<String> wwnSet = new HashSet<String>(tableKey.size()*4/3 + 1);
		for(int index = 0; index < tableKey.size(); index ++){
			SJctrAddHostsTableKey selectedAddHostsData = tableKey.get(index);
			SJmoWwn wwn = selectedAddHostsData.getWwnInfo();
			String wwnStr = SJctrComUtility.toWWNDisplay(wwn);
			
			// Only later repeats are flagged: for WWNs A, B, A only index 2 gets the error, and
			// the first A stays unmarked.
			if(wwnSet.contains(wwnStr)){
				// errorあり
				ret = true;

				SJctrError errElement = errList.get(index);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(EC_CANNOT_ADD_SAME_WWN);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"isSameHBAWWN",
						"Conflict WWN = " + wwnStr );
			}else{
				wwnSet.add(wwnStr);
			}
		}
		
		return ret;
	}

	/**
	 * 入力したWWN-Nicknameが同じでないかを調べます
	 * 違反があった場合は,戻り値がtrue
	 */
	public static boolean isSameNickname(List<SJctrAddHostsTableKey> tableKey, 
			List<SJctrError> errList){
		boolean ret = false;

		HashSet<String> nicknameSet = new HashSet<String>(tableKey.size()*4/3 + 1);
		for(int index = 0; index < tableKey.size(); index ++){
			SJctrAddHostsTableKey selectedAddHostsData = tableKey.get(index);
			SJmoWwn wwn = selectedAddHostsData.getWwnInfo();
			String nickname = wwn.getStrWWNNickName();
			
			// Empty nicknames are skipped so several rows without one are not taken as duplicates.
			if(nickname.length() == 0) continue;
			
			if(nicknameSet.contains(nickname)){
				// errorあり
				ret = true;

				SJctrError errElement = errList.get(index);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(EC_CANNOT_ADD_SAME_NICKNAME);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"isSameNickname",
						"Conflict Nickname = " + nickname );
			}else{
				nicknameSet.add(nickname);
			}
		}
		
		return ret;
	}
	
	/**
	 * モデルデータ(すでに登録されているデータ)内のWWNを取得し、使用ずみとして登録する。
	 * @param ctrPtHgIdx コントローラデータ（HBAに入ている）
	 * @param mdlAllPtHg すべてのモデルデータ
	 * @param usedWwn 使用ずみWWNのセット
	 * @param usedNickName 使用ずみNickのセット
	 */
	public static void getUsedWwnData(List<SJctrPortHostGroupTableKey> ctrPtHgIdx, 
			List<SJmoPortHostGroupInfo> mdlAllPtHg, HashSet<String> usedWwn,
			HashSet<String> usedNickName ) {
		// A null row list is swapped for an empty one after logging, so the method then adds
		// nothing instead of throwing.
		if(null == ctrPtHgIdx) {
			// エラーメッセージ。呼び出し元がエラーチェックしているので、ただログを出すだけ
			SJctrLogUty.warn(THIS_CLASS_NAME,
					"getUsedWwnData",
					"Port-HostGroup-index Not Found in the Cache.");
			ctrPtHgIdx = new ArrayList<SJctrPortHostGroupTableKey>();
		}

		// Same for the model list; once it is empty, every search misses and each row is only
		// logged.
		if(null == mdlAllPtHg){
			// データベースからPortHostGroup一覧の取得に失敗した際。
			SJctrLogUty.warn(THIS_CLASS_NAME,
					"getUsedWwnData",
					"SJmoGetPortHostGroupInto Not Found in the Cache.");
			mdlAllPtHg = new ArrayList<SJmoPortHostGroupInfo>();
		}

		// 全PORT-Hostgroupをモデルデータから抽出
		for (SJctrPortHostGroupTableKey ctrCarryPtHg : ctrPtHgIdx) {
			// 当該ポートがモデルに含まれるかを検索
			int retSearch = Collections.binarySearch(mdlAllPtHg, ctrCarryPtHg.getPortHostGroupInfo());
			// A port missing from the model is logged and skipped; nothing is added for it.
			if(retSearch < 0){
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"getUsedWwnData",
						"Not Found port#=" + ctrCarryPtHg.getPortHostGroupInfo().getSPort() );
				continue;
			}
			// Every host group of the found port is harvested, not only the one named in the row,
			// so one row per port collects all of that port's WWNs; the sets absorb repeats when
			// several rows share a port.
			SJmoPortHostGroupInfo mdlAllHg = mdlAllPtHg.get(retSearch);
			// 当該ポートに含まれるHostGroupを、１つづつ探索し、
			// 該当HostGroupにあるWWNを使用ずみとしてセットする。 
			for (SJmoHostGroupInfo mdlHg :  mdlAllHg.getAlPortHostGroup()) {
				for (SJmoWwn ctrCarryWwn : mdlHg.getAlHostGroupWwn()) {
					// Stored in display form, the form checkContainsWwn compares against; empty
					// nicknames stay out of usedNickName.
					String wwnStr = SJctrComUtility.toWWNDisplay(ctrCarryWwn);
					usedWwn.add(wwnStr);
					if( 0 != ctrCarryWwn.getStrWWNNickName().length()){
						usedNickName.add(ctrCarryWwn.getStrWWNNickName());
					}
				}
			}
		}

	}

	/**
	 * モデルデータ(すでに登録されているデータ)内のiSCSI Nameを取得し、使用ずみとして登録する。
	 * @param ctrPtItIdx コントローラデータ（HBAに入ている）
	 * @param mdlAllPtIt すべてのモデルデータ
	 * @param usedIscsiName 使用ずみiSCSI Nameのセット
	 * @param usedNickName 使用ずみNickのセット
	 */
	public static void getUsedIscsiNameData(List<SJctrPortHostGroupTableKey> ctrPtItIdx,
			List<SJmoPortIscsiTargetInfo> mdlAllPtIt, HashSet<String> usedIscsiName,
			HashSet<String> usedNickName ) {
		if(null == ctrPtItIdx) {
			// エラーメッセージ。呼び出し元がエラーチェックしているので、ただログを出すだけ
			SJctrLogUty.warn(THIS_CLASS_NAME,
					"getUsedIscsiNameData",
					"Port-IscsiTarget-index Not Found in the Cache.");
			ctrPtItIdx = new ArrayList<SJctrPortHostGroupTableKey>();
		}

		if(null == mdlAllPtIt){
			// データベースからPortIscsiTarget一覧の取得に失敗した際。
			SJctrLogUty.warn(THIS_CLASS_NAME,
					"getUsedIscsiNameData",
					"SJmoGetPortIscsiTargetInto Not Found in the Cache.");
			mdlAllPtIt = new ArrayList<SJmoPortIscsiTargetInfo>();
		}

		// 全PORT-IscsiTargetをモデルデータから抽出
		for (SJctrPortHostGroupTableKey ctrCarryPtHg : ctrPtItIdx) {
			// Names are read from each row's own iSCSI target info without any search, so only
			// that one target's names are collected, not the rest of its port.
			SJmoIscsiTargetInfo mdlIt = ctrCarryPtHg.getIscsiTargetInfo();

			// 当該ターゲットに含まれるiSCSI Nameを、１つづつ探索し、
			// 該当iSCSI Nameを使用ずみとしてセットする。
			for (SJmoIscsiName ctrCarryIscsiName : mdlIt.getAlIscsiName()) {
				// The set absorbs repeated names; empty nicknames are not added.
				usedIscsiName.add(ctrCarryIscsiName.getStrIscsiName());
				if( 0 != ctrCarryIscsiName.getStrIscsiNickName().length()){
					usedNickName.add(ctrCarryIscsiName.getStrIscsiNickName());
				}
			}
		}

	}

	/**
	 * 入力したiSCSI Nameが同じでないかを調べます
	 * 違反があった場合は,戻り値がtrue
	 */
	public static boolean isSameHBAIscsiName(List<SJctrAddHostsTableKey> tableKey,
			List<SJctrError> errList){
		// true means a repeat was found, as in isSameHBAWWN.
		boolean ret = false;

		HashSet<String> iscsiNameSet = new HashSet<String>(tableKey.size()*4/3 + 1);
		for(int index = 0; index < tableKey.size(); index ++){
			SJctrAddHostsTableKey selectedAddHostsData = tableKey.get(index);
			SJmoIscsiName iscsiName = selectedAddHostsData.getIscsiNameInfo();
			// Compared as raw name strings, whereas the WWN checks compare display strings.
			String iscsiNameStr = iscsiName.getStrIscsiName();

			// The first occurrence is kept and only later repeats get 205106.
			if(iscsiNameSet.contains(iscsiNameStr)){
				// errorあり
				ret = true;

				SJctrError errElement = errList.get(index);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(205106);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"isSameHBAIscsiName",
						"Conflict IscsiName = " + iscsiNameStr );
			}else{
				iscsiNameSet.add(iscsiNameStr);
			}
		}

		return ret;
	}

	/**
	 * 入力したiSCSI Nicknameが同じでないかを調べます
	 * 違反があった場合は,戻り値がtrue
	 */
	public static boolean isSameIscsiNickname(List<SJctrAddHostsTableKey> tableKey,
			List<SJctrError> errList){
		boolean ret = false;

		HashSet<String> nicknameSet = new HashSet<String>(tableKey.size()*4/3 + 1);
		for(int index = 0; index < tableKey.size(); index ++){
			SJctrAddHostsTableKey selectedAddHostsData = tableKey.get(index);
			SJmoIscsiName iscsiName = selectedAddHostsData.getIscsiNameInfo();
			String iscsiNickname = iscsiName.getStrIscsiNickName();

			// Empty nicknames are skipped; a repeat gets the same EC_CANNOT_ADD_SAME_NICKNAME code
			// the WWN nickname check uses.
			if(iscsiNickname.length() == 0) continue;

			if(nicknameSet.contains(iscsiNickname)){
				// errorあり
				ret = true;

				SJctrError errElement = errList.get(index);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(EC_CANNOT_ADD_SAME_NICKNAME);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"isSameIscsiNickname",
						"Conflict Nickname = " + iscsiNickname );
			}else{
				nicknameSet.add(iscsiNickname);
			}
		}

		return ret;
	}

	/**
	 * 入力したiSCSI Nameがすでに登録されていないかを調べる
	 */
	public static boolean checkContainsIscsiName(List<SJmoIscsiName> chkIscsiNameList,
			List<String> blockIscsiNameStrList,
			List<SJctrError> errList){
		boolean ret = true;

		// Sorts the caller's list in place so binarySearch can run on it.
		Collections.sort(blockIscsiNameStrList);

		for(int ii = 0; ii < chkIscsiNameList.size(); ii++){
			SJmoIscsiName chkIscsiName = chkIscsiNameList.get(ii);
			String iscsiNameStr = chkIscsiName.getStrIscsiName();

			int objIndex = Collections.binarySearch(blockIscsiNameStrList, iscsiNameStr);
			// A name already in the block list marks that row with 205105 and the loop goes on.
			if(objIndex >= 0){
				ret = false;

				SJctrError errElement = errList.get(ii);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(205105);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"checkContainsIscsiName",
						"Conflict IscsiName = " + iscsiNameStr );
			}
		}

		return ret;
	}

	/**
	 * 入力したiSCSI Nicknameがすでに登録されていないかを調べる
	 */
	public static boolean checkContainsIscsiNickname(List<SJmoIscsiName> chkIscsiNicknameList,
			List<String> blockIscsiNicknameList,
			List<SJctrError> errList){
		boolean ret = true;

		Collections.sort(blockIscsiNicknameList);

		for(int ii = 0; ii < chkIscsiNicknameList.size(); ii++){
			SJmoIscsiName chkIscsiName = chkIscsiNicknameList.get(ii);
			String iscsiNameStr = chkIscsiName.getStrIscsiNickName();
			// Rows without an iSCSI nickname are skipped, so an empty one never conflicts.
			if(iscsiNameStr.length() == 0) continue;

			int objIndex = Collections.binarySearch(blockIscsiNicknameList, iscsiNameStr);
			if(objIndex >= 0){
				ret = false;

				SJctrError errElement = errList.get(ii);
				errElement.setFunc(10);
				errElement.setModule(22);
				// Shares code 105025 with checkContainsWwnNickname.
				errElement.setError(105025);
				SJctrLogUty.warn(THIS_CLASS_NAME,
						"checkContainsIscsiNickname",
						"Conflict IscsiNickname = " + iscsiNameStr );
			}
		}

		return ret;
	}

}
