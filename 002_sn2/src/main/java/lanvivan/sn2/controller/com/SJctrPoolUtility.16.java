package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolPgKindInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * Pool helpers for page counts, display strings, POOL VOL candidate filtering and shrink threshold
 * checks.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition
{
	/**
	 *	ハイフン表示を行うための文字列。
	 */
	public static String HAIFUN_STR = "-";

	/**
	 *	「はい」表示を行うための文字列。
	 */
	String STR_YES = null;

	/**
	 *	「いいえ」表示を行うための文字列。
	 */
	String STR_NO = null;

	/**
	 *	再配置速度表示文字列のキャッシュ。
	 */
	private static WeakHashMap<String, WeakReference<String>> RELOCATION_SPEED;

	/**
	 *	再配置速度ごとのガイダンスキー。
	 */
	static final String[] RELOCATION_SPEED_GUIDANCE_KEY;

	/**
	 *	再配置速度の最大値。
	 */
	static final int RELOCATION_SPEED_MAX;

	/**
	 *	プール作成時に使用するページ数を取得する。
	 *
	 * @param byPoolKind プール種別
	 * @param iPoolEmuType プールエミュレーションタイプ
	 * @param selectLdevList プール構築時に選択されたLDEV情報のリスト
	 * @param bManage プールを共有する場合
	 * @return プール作成時に使用するページ数
	 */
	public static long getCreatePoolPages(byte byPoolKind, int iPoolEmuType, List selectLdevList, boolean bManage)
	{
		long lPoolPages = 0;
		long lPageSize = getPageSize(byPoolKind, iPoolEmuType);
		//このエミュレーションタイプにおけるプールページ数を取得
		for(int iCnt = 0; iCnt < selectLdevList.size(); iCnt++)
		{
			long lLdevSizeTmp = 0;
			SJmoLdevDetail selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iCnt);

			switch(iPoolEmuType)
			{
				case 0:
				case 1:
					//必ず一度長いほうへきゃすとしないといけない
					lLdevSizeTmp = (selLdevDetail.getLLDEVLBASize() * 512L) / 1024L;
					break;
				default:
					//このエミュレーションはありえないはず
					SJctrLogUty.warn(
						 "SJctrPoolUtility"          //classname to show in log
						,"getCreatePoolPage" //methodname to show in log
						,"System Type Select Error."
					);
					SJctrPoolUtility.SJctrErrorDialog(107007);
					break;
			}
			// Floors each LDEV separately, so partial pages are never combined: two LDEVs of 1.5
			// pages each give 2 pages, not 3.
			long lPoolVolPages = lLdevSizeTmp / lPageSize;
			lPoolPages = lPoolPages + lPoolVolPages;
		}

		//プールを共有する場合
		if(bManage && (byPoolKind == 2 || byPoolKind == 8))
		{
			// Only pool kinds 2 and 8 reserve management pages when shared.
			lPoolPages = lPoolPages - getManagePageSize(iPoolEmuType);
		}
		return lPoolPages;
	}

	/**
	 * SJmoPoolDetail形式でプールから割り当て済みのTierプールを返す。<br>
	 * 必要な情報はページ数のみなので、１つの情報にまとめている。<br>
	 * @param poolConf	プール構成モデル
	 * @return プール情報
	 */
	public static SJmoPoolDetail getDispPoolDetail( SJcAutoPoolConfig.TierInfoSetOfPool poolConf,
	                                                SJctrComUtility comUtil,
	                                                String strSystemType )
	{
		SJmoPoolDetail   dispDataPoolDtl = new SJmoPoolDetail();
		long             lblock          = 0;
		long             lPoolPage       = 0;

		//M/FとOPENでエミュレーションタイプとページサイズを切り替える
		if(strSystemType.equals("COM_MF")) {
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages( lPoolPage );
			dispDataPoolDtl.setEmulationType(1);
			dispDataPoolDtl.setPageSize(38976L);
		}
		else {
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages( lPoolPage );
			dispDataPoolDtl.setEmulationType(0);
			dispDataPoolDtl.setPageSize(43008L);
		}

		return dispDataPoolDtl;
	}

	/**
	 *	Pool内のドライブ種別・回転数の一覧を返す。
	 *
	 * @param poolPgKindList
	 */
	public HashSet getDriveTypeRpminPool(ArrayList<SJmoPoolPgKindInfo> poolPgKindList)
	{
		HashSet<Integer> refSet = new HashSet<Integer>();

		if (poolPgKindList != null)
		{
			for (SJmoPoolPgKindInfo alPgKindInfo : poolPgKindList)
			{
				refSet.add(alPgKindInfo.getIDriveAttribute());
			}
		}

		return refSet;
	}

	/**
	 *	LDEV容量をDPVOLの100%割り当てページ数に変換するメソッド。
	 *
	 * @param ldevDetail LDEV情報
	 * @param poolDetail プール情報
	 * @return ページ数
	 */
	public long toPageValueinLdevCapacity(SJmoLdevDetail ldevDetail, SJmoPoolDetail poolDetail, SJctrComUtility comUtil) {
		long lretValue = 0;
		long lPageSize = 0;
		long ldevLBASize = ldevDetail.getLLDEVLBASize();

		// Kind 2 picks the page size by volume type and kind 8 always uses 43008 KB; any other
		// case leaves 0, which the pageSize > 0 guard turns into a result of 0.
		if(2 == poolDetail.getPoolKind()) {
			if (SJctrLdevUtility.isOpenVolume(ldevDetail)) {
				lPageSize = 43008L;
			} else if (SJctrLdevUtility.isMFVolume(ldevDetail)) {
				lPageSize = 38976L;
			}
		} else if(8 == poolDetail.getPoolKind()) {
			lPageSize = 43008L;
		}
		long pageSize = comUtil.getCapacityUtility().valueOf(lPageSize, SJctrCapacityUtility.UNIT.KB);
		if (pageSize > 0) {
			// Floored, so a partial page is not counted.
			lretValue = (long) Math.floor(((double) ldevLBASize / pageSize));
		}

		return lretValue;
	}

	/**
	 * 外部ボリューム以外で、V-VOL以外のLDEV、またはV-VOLかつnon-DP-VOLのLDEV一覧を返す。
	 *
	 * @param ldevList LDEVリスト
	 * @return 条件に該当するLDEVリスト
	 */
	public static List getAutoAvailableLdevInfo(List<SJmoLdevDetail> ldevList)
	{
		List<SJmoLdevDetail> autoLdevDtlList = new ArrayList<SJmoLdevDetail>();

		for (int iCnt = 0; iCnt < ldevList.size(); iCnt++) {
			SJmoLdevDetail ldevDtlTmp = (SJmoLdevDetail) ldevList.get(iCnt);

			// 外部ボリュームでなく、V-VOLでないまたはV-VOLであってnon-DP-VOLならば
			if (!ldevDtlTmp.getbExternalVolume() &&
			!ldevDtlTmp.getbExternalMfVolume() &&
			( !ldevDtlTmp.getBVirtSupport() || !ldevDtlTmp.getBVirtMode()) ) {
				autoLdevDtlList.add(ldevDtlTmp);
			}
		}
		return autoLdevDtlList;
	}

	/**
	 * 除外対象のFB4範囲に含まれないPGの一覧を返す。
	 *
	 * @param pgList PGリスト
	 * @return 除外対象外のPGリスト
	 */
	public static List getAutoAvailablePgInfo(List<? extends SJmoPgIndex> pgList)
	{
		List<SJmoPgIndex> autoPgIdxList = new ArrayList<SJmoPgIndex>();

		for(int iCnt = 0; iCnt < pgList.size(); iCnt++)
		{
			SJmoPgIndex pgIdxTmp = (SJmoPgIndex)pgList.get(iCnt);
			int iFb4 = pgIdxTmp.getFB4();
			// Both ranges are inclusive at each end.
			if((iFb4 >= 0x65 && iFb4 <= 0x4064) || (iFb4 >= 0x4101 && iFb4 <= 0x4300))
				continue;
			autoPgIdxList.add(pgIdxTmp);
		}
		return autoPgIdxList;
	}

	public List<Object> getModelInfo(SJctrDataController dc, SJmoGetKind_IF kind) {
		// 条件設定
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		wrapperSet.add(directWrapper);

		// The result is looked up by the same wrapper instance that was sent.
		Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);
		return (List<Object>)dataMap.get(directWrapper);
	}

	/**
	 * ドライブマップのキー一覧を返す。外部ボリュームの性能種別キーは1つのキーにまとめる。
	 */
	public Set<String> getAllDriveTypeMapKey(HashMap driveMap)
	{
		List<String> extDriveTypeList = new ArrayList<String>();
		extDriveTypeList.add(getExtLdevPerformanceDisplay((short) 2, true));
		extDriveTypeList.add(getExtLdevPerformanceDisplay((short) 0, true));
		extDriveTypeList.add(getExtLdevPerformanceDisplay((short) 1, true));
		boolean bDelFlg = false;

		// Copies the key set so driveMap is left unchanged.
		Set<String> retSet = new HashSet<String>(driveMap.keySet());
		bDelFlg = retSet.removeAll(extDriveTypeList);
		// If any of the three external display keys were present, they are replaced by one
		// combined key.
		if (bDelFlg)
		{
			retSet.add(getExtLdevPerformanceDisplay((short) 0, false));
		}

		return retSet;
	}

	/**
	 * プール再配置速度のバイト値を文字列表現に変換する。<br>
	 *
	 * @param poolDetail		プール情報
	 * @return 変換後の文字列
	 */
	public String toRelocationSpeedDisplay(SJmoPoolDetail poolDetail)
	{
		String strRelocationSpeed = "?";

		// A null pool gives "?" and a non-HDT pool gives a hyphen; both go through the same cache.
		if (poolDetail != null)
		{
			if (isPoolTypeHDT(poolDetail))
			{
				//プールがHDTプールの場合
				byte byRelocationSpeed = poolDetail.getByRelocationSpeed();
				strRelocationSpeed = toRelocationSpeedDisplay(byRelocationSpeed);

			}
			else
			{
				//プールがHDT以外の場合
				strRelocationSpeed = HAIFUN_STR;
			}
		}
		return getCache(strRelocationSpeed, RELOCATION_SPEED);
	}

	/**
	 * プール再配置速度のバイト値を文字列表現に変換する。<br>
	 *
	 * @param byRelocationSpeed		リロケーション速度バイト値
	 * @return 変換後の文字列
	 */
	public String toRelocationSpeedDisplay(byte byRelocationSpeed) {
		String formatSpeed= "?";
		// Indexes the array directly, so RELOCATION_SPEED_GUIDANCE_KEY needs at least
		// RELOCATION_SPEED_MAX + 1 entries; index 0 is never used.
		if (byRelocationSpeed >= 1 && byRelocationSpeed <= RELOCATION_SPEED_MAX) {
			String key = RELOCATION_SPEED_GUIDANCE_KEY[byRelocationSpeed];
			formatSpeed = guidanceHandle.getGuidance(key);
		}
		else {
			SJctrLogUty.warn(
				"SJctrPoolUtility"
				,"toRelocationSpeedDisplay"
				,"byRelocationSpeed is" + byRelocationSpeed
			);
		}
		// Speed 3 gives "3(<guidance>)"; an out-of-range value still shows its number, for example
		// "9(?)".
		String ret = String.format("%d(%s)", byRelocationSpeed, formatSpeed);
		return getCache(ret, RELOCATION_SPEED);
	}

	/**
	 * プール再配置速度の実測値を取得する。<br>
	 *
	 * @param poolDtl プール情報
	 * @param pbTSMMonitor プール再配置速度実測情報
	 * @return 変換後の文字列
	 */
	public String toRelocationSpeedActual(SJmoPoolDetail poolDtl,
		                                  POOLgetPbTSMMonitorOperationInfo pbTSMMonitor)
	{
		String strRelocationSpeed = "?(?)";
		String strRelocationSpeedActual = "?";

		if (poolDtl != null)
		{
			// A non-HDT pool returns before the monitor is read; a null pool skips this check and
			// still produces "?(?) / ... MB/s".
			if (!isPoolTypeHDT(poolDtl))
			{
				// プールがHDTプールでない場合
				return HAIFUN_STR;
			}
			strRelocationSpeed = toRelocationSpeedDisplay(poolDtl.getByRelocationSpeed());
		}

		if (pbTSMMonitor != null)
		{
			long relocationSpeedActual = pbTSMMonitor.getLRelocationSpeedRate();
			strRelocationSpeedActual = Long.toString(relocationSpeedActual);
		}

		// For example "3(<guidance>) / 120 MB/s". This string is not cached.
		String strRet = String.format("%s / %s MB/s", strRelocationSpeed, strRelocationSpeedActual) ;

		return strRet;
	}

	/**
	 *	プールのシステムオプション設定有無を表示文字列に変換する。
	 *
	 * @param poolDtl プール情報
	 * @param poolOptionKey 判定するオプションフラグ
	 * @return 設定有無の表示文字列
	 */
	public String toPoolSystemOptionDisplay(SJmoPoolDetail poolDtl, long poolOptionKey)
	{
		String ret = "?";
		if (poolDtl == null)
			return ret;

		// Kind 8 always shows a hyphen, whatever the flag.
		if (poolDtl.getPoolKind() == 8) {
			return HAIFUN_STR;
		}
		// Any one bit of poolOptionKey that is set counts as yes.
		long opt = poolDtl.getLPoolOptionFlag() & poolOptionKey;
		if (opt != 0)
		{
			ret = STR_YES;
		}
		else
		{
			ret = STR_NO;
		}
		return ret;
	}

	/**
	 *	Poolの暗号化設定状態を文字列で返す。
	 *
	 * @param poolDtl プール情報
	 * @return プールの暗号化設定状態
	 */
	public String getPoolEncryptionString(SJmoPoolDetail poolDtl)
	{
		String ret = "?";
		if (poolDtl == null)
			return ret;

		int poolEncrypt = poolDtl.getIEncrypt();
		// The bit test runs before the equality tests, so any value with bit 8 set, such as 10,
		// shows a hyphen. Values 3, 5, 6 and 7 fall through to mixed.
		if ((poolEncrypt & 8) == 8)
		{
			// "-"ハイフン
			ret = "-";
		}
		else if (poolEncrypt == 4)
		{
			// "-"ハイフン
			ret = "-";
		}
		else if (poolEncrypt == 2)
		{
			// すべて実施
			ret = guidanceHandle.getGuidance("ENABLED");
		}
		else if (poolEncrypt == 1)
		{
			// すべて未実施
			ret = guidanceHandle.getGuidance("DISABLED");
		}
		else if (poolEncrypt == 0)
		{
			// "-"ハイフン
			ret = "-";
		}
		else
		{
			// 混在
			ret = guidanceHandle.getGuidance("MIXED");
		}

		return ret;
	}

	/**
	 * LDEVリストからDM属性のLDEVを排除し、POOL VOL候補としてチェックする。
	 *
	 * @param ldevDetailList LDEV情報のリスト
	 * @return checkPoolVolCandの判定結果
	 */
	public boolean checkNoDmAttribute(List<SJmoLdevDetail> ldevDetailList)
	{
		return checkPoolVolCand(
			getNoDmAttributeList(ldevDetailList)
		);
	}
		/**
		 * LDEVリストからDM属性のLDEVを排除して返す。
		 *
		 * @param ldevDetailList LDEV情報のリスト
		 * @return 上記リストからDM属性を排除したもの
		*/
		public List<SJmoLdevDetail> getNoDmAttributeList(List<SJmoLdevDetail> ldevDetailList)
		{
			// Keeps the input order and leaves the input list unchanged.
			ArrayList<SJmoLdevDetail> notDmPoolVolList = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());
			for (SJmoLdevDetail ldev : ldevDetailList)
			{
				if (!ldev.getBDM())
				{
					notDmPoolVolList.add(ldev);
				}
			}
			return notDmPoolVolList;
		}

	/**
	 * 指定プール以外のPOOL VOLを含むV-VOL PGを使用不可として調査する
	 *
	 * @param poolIndex
	 * @param ldevDetailList
	 * @param pgDetailList
	 * @param pgLdevInfoList
	 * @return 使用不可のPGリスト
	 */
	public List<SJmoPgIndex> checkUnusableNfCompressionPg(
		SJmoPoolIndex poolIndex,
		List<SJmoLdevDetail> ldevDetailList,
		List<SJmoPgDetail> pgDetailList,
		List<SJmoPgLdevInfo> pgLdevInfoList)
	{
		if (ldevDetailList == null || pgDetailList == null || pgLdevInfoList == null)
		{
			SJctrLogUty.warn(getClass().getSimpleName(), "checkUnusableNfCompressionVolume",
				"ldevDetailList=" + ldevDetailList
				+";pgDetailList=" + pgDetailList
				+";pgLdevInfoList=" + pgLdevInfoList);
			SJctrPoolUtility.SJctrErrorDialog(107023);
		}

		List<SJmoPgIndex> retList = new ArrayList<SJmoPgIndex>(pgDetailList.size());
		for (SJmoPgDetail pgDetail : pgDetailList)
		{
			if (pgDetail.getBVirtSupport() && pgDetail.getBVirtMode())
			{
				// Binary search requires pgLdevInfoList to be sorted in the order its elements
				// compare against an SJmoPgDetail; a PG with no entry is counted as unusable.
				int pgLdevInfoIndex = Collections.binarySearch(pgLdevInfoList, pgDetail);
				if (pgLdevInfoIndex < 0)
				{
					SJctrLogUty.warn(getClass().getSimpleName(), "checkUnusableNfCompressionVolume",
						"pgLdevInfo Search error:" + pgDetail.toString());
					retList.add(pgDetail);
					continue;
				}
				SJmoPgLdevInfo pgLdevInfo = pgLdevInfoList.get(pgLdevInfoIndex);

				List<SJmoLdevIndex> ldevIndexList = pgLdevInfo.getAlLdevIndex();
				boolean flgExcludePG = false;
				for (SJmoLdevIndex ldevIndex : ldevIndexList)
				{
					// ldevDetailList must likewise be sorted against SJmoLdevIndex; an LDEV that
					// cannot be found marks the whole PG unusable.
					int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
					if (ldevDetailIndex < 0)
					{
						SJctrLogUty.warn(getClass().getSimpleName(), "checkUnusableNfCompressionVolume",
							"ldevDetail Search error:" + ldevIndex.toString());
						retList.add(pgDetail);
						break;
					}
					SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevDetailIndex);
					if (ldevDetail.getbPoolVol())
					{
						// With a null poolIndex, any POOL VOL in the PG makes it unusable.
						if (poolIndex == null || poolIndex.getPoolId() != ldevDetail.getSPoolID())
						{//NFPGにあるPOOLVOLが混在した場合、使用不可と判断
							retList.add(pgDetail);
						}
						// Only the first POOL VOL found in the PG decides; later LDEVs in the same
						// PG are not examined.
						break;
					}
				}
			}
		}
		// Sorted so that checkUnusableNfVolume can binary search the result.
		Collections.sort(retList);
		return retList;
	}

	/**
	 *	使用不可のNFPGに含まれるVOLをpoolVolCandListから除外する
	 *
	 * @param UnusableNfPgList
	 * @param poolVolCandList
	 * @return 除外後のPOOL VOL候補リスト
	 */
	public List<SJmoLdevDetail> checkUnusableNfVolume(
		List<SJmoPgIndex> UnusableNfPgList,
		List<SJmoLdevDetail> poolVolCandList)
	{
		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
		for (SJmoLdevDetail ldevDetail : poolVolCandList)
		{
			SJmoPgIndex pgIndex = new SJmoPgIndex();
			pgIndex.setFB4(ldevDetail.getIFB4());
			pgIndex.setPG(ldevDetail.getIPG());
			// UnusableNfPgList must be sorted, as checkUnusableNfCompressionPg returns it; the
			// probe carries only FB4 and PG, so those two fields must be what the comparison uses.
			int searchPgIndex = Collections.binarySearch(UnusableNfPgList, pgIndex);
			if (searchPgIndex < 0)
			{// Pool対象ボリュームの場合
				retList.add(ldevDetail);
			}
		}

		checkPoolVolCand(retList);
		return retList;
	}

	/**
	 * 100%割り当て済みDPVOLをpoolVolCandListから除外する
	 *
	 * @param poolDetail プールモデル情報
	 * @param hdpRelationByPoolList プールに属するDPVOL割り当て情報リスト
	 * @param poolVolCandList POOL VOL候補リスト
	 * @return 100%割り当て済みを除外したPOOL VOL候補リスト
	*/
	public List<SJmoLdevDetail> checkFullAllocationDpVolume(
		SJmoPoolDetail poolDetail,
		List<SJmoHDPRelationByPool> hdpRelationByPoolList,
		List<SJmoLdevDetail> poolVolCandList)
	{
		// Returns the caller's own list, as does the path with no full allocation; only the
		// exclusion path builds a new list.
		if (poolDetail.getPoolKind() == 8)
		{
			// HDTプールの場合は除外しない
			return poolVolCandList;
		}

		// hdpRelationByPoolListからPoolIdにひもづくHDPRelationByPoolを検索
		int search = Collections.binarySearch(hdpRelationByPoolList, poolDetail);
		if (search < 0)
		{// ここには来ないはず
			SJctrLogUty.warn(getClass().getSimpleName(), "checkFullAllocationDpVolume", "POOL ID = " + poolDetail.toString());
			SJctrPoolUtility.SJctrErrorDialog(107023);
		}
		SJmoHDPRelationByPool hdpbypool = hdpRelationByPoolList.get(search);

		// 100%割り当て済みがあるかどうかを確認
		List<SJmoHDPRelation> hdpRelationPoolList = hdpbypool.getAlDPVOLInfo();

		boolean fullAllocationFlg = false;
		for (SJmoHDPRelation hdpRelation : hdpRelationPoolList)
		{
			// One DPVOL with this flag bit is enough; then every V-VOL is dropped from the
			// candidates, not only the fully allocated ones.
			if ((hdpRelation.getLSwapControlFlg() & 0x10000000L) != 0)
			{
				fullAllocationFlg = true;
				break;
			}
		}
		if (!fullAllocationFlg)
		{
			// 100%割り当て済みがないので除外する必要なし
			return poolVolCandList;
		}

		// DPVOLを除外する
		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
		for (SJmoLdevDetail ldevDetail : poolVolCandList)
		{
			if (ldevDetail.getBVirtSupport() && ldevDetail.getBVirtMode())
			{// V-VOLの場合
				continue;
			}

			retList.add(ldevDetail);
		}

		checkPoolVolCand(retList);
		return retList;
	}

	/**
	 *	縮小後の「実測使用容量」が閾値を超えないかチェックする。
	 *
	 * @param poolDtl プール情報
	 * @param shrinkPoolVolInfList 縮小予定のPOOL VOL情報のリスト
	 * @param poolVolInfList プールVOL情報 全量縮小の場合現在のPOOLの情報、一部縮小の場合縮小対象外のVOLリスト
	 * @param ldevDetailList LDEV情報のリスト
	 * @param vdevDetailList V-VOL割り当て情報のリスト
	 * @param pgDetailList PG情報のリスト
	 * @return 閾値を超えない場合はtrue、超えた場合はfalse
	*/
	public boolean checkShrinkableFromActualUsedToShrinkPool(
		SJmoPoolDetail poolDtl,
		List<SJmoPoolVolInfo> shrinkPoolVolInfList,
		List<SJmoPoolVolInfo> poolVolInfList,
		List<SJmoLdevDetail> ldevDetailList,
		List<SJmoVdevDetail> vdevDetailList,
		List<SJmoPgDetail> pgDetailList)
	{
		// 縮小対象VOLがない場合はチェックしない
		if (shrinkPoolVolInfList.size() == 0)
		{
			return true;
		}

		// 総容量が実測容量以下の場合はチェックしない
		if (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())
		{
			return true;
		}

		return checkShrinkableFromActualUsed(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList);
	}

		private boolean checkShrinkableFromActualUsed(
			SJmoPoolDetail poolDtl,
			List<SJmoPoolVolInfo> shrinkPoolVolInfList,
			List<SJmoPoolVolInfo> poolVolInfList,
			List<SJmoLdevDetail> ldevDetailList,
			List<SJmoVdevDetail> vdevDetailList,
			List<SJmoPgDetail> pgDetailList)
		{
			long afterShrinkActualUsed = getAfterShrinkActualUsed(poolDtl, shrinkPoolVolInfList, ldevDetailList, pgDetailList);
			long afterShrinkActualTotal = getAfterShrinkActualTotal(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList);

			// Multiplying before dividing keeps precision. With a total of 1000 pages and a
			// threshold of 80 the limit is 800, so 800 passes and 801 fails.
			return afterShrinkActualUsed <= ((afterShrinkActualTotal * poolDtl.getSPoolDepletionThreshold()) / 100L);
		}

	/**
	 *	「実測使用容量」の閾値を超えないかチェックしたうえで、削除可能なPOOL VOLを返す。
	 *
	 * @param poolDtl プール情報
	 * @param shrinkPoolVolInfList 縮小予定のPOOL VOL情報のリスト
	 * @param poolVolInfList プールVOL情報 全量縮小の場合現在のPOOLの情報、一部縮小の場合縮小対象外のVOLリスト
	 * @param ldevDetailList LDEV情報のリスト
	 * @param vdevDetailList V-VOL割り当て情報のリスト
	 * @param pgDetailList PG情報のリスト
	 * @return 縮小後も実測使用容量が閾値内に収まるPOOL VOL情報のリスト
	*/
	public List<SJmoPoolVolInfo> getShrinkablePoolVolFromActualUsed(
		SJmoPoolDetail poolDtl,
		List<SJmoPoolVolInfo> shrinkPoolVolInfList,
		List<SJmoPoolVolInfo> poolVolInfList,
		List<SJmoLdevDetail> ldevDetailList,
		List<SJmoVdevDetail> vdevDetailList,
		List<SJmoPgDetail> pgDetailList)
	{
		// 縮小対象VOLがない場合はチェックしない
		if (shrinkPoolVolInfList.size() == 0)
		{
			// Both early returns hand back the input list itself.
			return shrinkPoolVolInfList;
		}

		// 総容量が実測容量以下の場合はチェックしない
		if (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())
		{
			return shrinkPoolVolInfList;
		}

		List<SJmoPoolVolInfo> retList = new ArrayList<SJmoPoolVolInfo>(shrinkPoolVolInfList.size());
		// A single-element list is reused for every candidate; the null placeholder is always
		// replaced before the check runs.
		List<SJmoPoolVolInfo> checkPoolVolList = new ArrayList<SJmoPoolVolInfo>(1);
		checkPoolVolList.add(null);

		// Each volume is judged on its own, so the returned volumes are not checked as a combined
		// removal.
		for (SJmoPoolVolInfo checkPoolVol : shrinkPoolVolInfList)
		{
			checkPoolVolList.set(0, checkPoolVol);
			if (checkShrinkableFromActualUsed(poolDtl, checkPoolVolList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList))
			{
				retList.add(checkPoolVol);
			}
		}
		return retList;
	}

	/**
	 *	指定したプールのPOOL VOLを縮小したときの「実測使用容量」を返す。
	 *
	 * @param poolDtl プール情報
	 * @param poolVolInfList 縮小対象のPOOL VOLのリスト
	 * @param ldevDetailList LDEV情報のリスト
	 * @param pgDetailList PG情報のリスト
	 * @return 縮小した際の「実測使用容量」
	*/
	public long getAfterShrinkActualUsed(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList, List<SJmoPgDetail> pgDetailList)
	{
		long ret = 0;
		long shrinkVolReducePage = 0;

		// プール全体のデータ削減率(千分率)の計算
		long poolReducedRate = 0L;
		BigInteger logicalUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcLogicalUsedSubBlocks());
		BigInteger actualUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcActualUsedSubBlocks());

		// A zero logical count leaves the rate at 0, which avoids dividing by zero.
		if (0 < logicalUsedBlock.longValue())
		{
			BigInteger biPoolReduced = logicalUsedBlock.subtract(actualUsedBlock);
			// Per mille rate: logical 1000 and actual 400 give (600 * 1000) / 1000 = 600.
			// BigInteger keeps the multiplication by 1000 from overflowing long.
			biPoolReduced = biPoolReduced.multiply(BigInteger.valueOf(1000));
			biPoolReduced = biPoolReduced.divide(logicalUsedBlock);
			poolReducedRate = biPoolReduced.longValue();
		}

		for (SJmoPoolVolInfo poolVolInfo : poolVolInfList)
		{
			SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolVolInfo);
			if (ldevDetail == null)
			{// ここには来ないはず
				SJctrLogUty.warn(getClass().getSimpleName(), "getAfterShrinkActualUsed", "ldevDetail search error:" + poolVolInfo.toString());
				SJctrErrorDialog(107023);
			}
			SJmoPgDetail pgDetail = getPgDetail(pgDetailList, ldevDetail);
			if (pgDetail == null)
			{// ここには来ないはず
				SJctrLogUty.warn(getClass().getSimpleName(), "getAfterShrinkActualUsed", "pgDetailList search error:" + poolVolInfo.toString());
				SJctrErrorDialog(107023);
			}

			if (ldevDetail.getByVolumeType() != 0x01 && pgDetail.getDriveType() == 0x09)
			{// flashPK にあるPOOLVOLのみ計算する
				// Rounded up per volume: 7 used pages at rate 600 give 4200 / 1000.0 = 4.2, which
				// becomes 5.
				shrinkVolReducePage += (long)Math.ceil((poolVolInfo.getLPoolVolUsedPages() * poolReducedRate) / 1000.0);
			}
		}

		ret = poolDtl.getLPoolActualUsedPages() + shrinkVolReducePage;
		// The reduction added back is capped at the pool's used page count.
		if (ret > poolDtl.getPoolUsedPages())
		{
			ret = poolDtl.getPoolUsedPages();
		}

		return ret;
	}

}
