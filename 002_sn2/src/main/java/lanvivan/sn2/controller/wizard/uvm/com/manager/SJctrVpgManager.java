/*
 * Tracks external virtual parity groups, keyed by an FB4/PG pair, and hands out free pairs for new
 * ones. getModelDirect requests the virtual-PG info and a PG utility, divideModelData stores the
 * existing list, the capacity and the utility, and initialize must run next to build exdPgMap and
 * the per-FB4 run counters. After that, addVpgInfo, removeVpgInfo, changeVpgInfo and
 * restoreVpgInfo all update exdPgMap and the matching ExgData together. The remaining capacity is
 * the stored maximum minus the map size, and the search for a free pair also asks the PG utility
 * whether the pair can be used.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilPg;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPg;

/**
 * 仮想ドライブグループを担当するコントローラ<br>
 * <p>
 * 外部VPGの一覧とPGユーティリティを取得し、外部FB4/PGの割り当てを管理する。<br>
 * </p>
 *
 */
public class SJctrVpgManager extends SJctrDefaultUvmManager implements SJctrUvmManager {
	
	/**
	 * Used only as the first comparison key in initialize, and it lies below EXG_MIN, so checkExg
	 * rejects it.
	 */
	public static final int EXG_OFFSET = 100;
	public static final int EXG_MIN = 101;
	public static final int EXG_MAX = 16484;
	
	public static final int VPG_MIN = 1;
	public static final int VPG_MAX = 4096;
	
	/**
	 * Both fields of an index are set to this on removal or failed allocation. It is also the
	 * starting end of a run in ExgData.
	 */
	private static final int INVALID = 0;
	
	/**
	 * 変更するVPGに関連するデータ<br>
	 * 変更対象のVPGと変更前のIndex、変更結果(OK/NG)を保持する。
	 */
	public static class ChangeVpgData{
		/**
		 * Holds the caller's list itself, not a copy, so the same objects are re-added on change
		 * and on restore.
		 */
		private final List<SJmoExDPgInfo> vpgInfoList;
		private final List<SJmoPgIndex> backUpIndexList;
		private final List<SJmoExDPgInfo> okList;
		private final List<SJmoExDPgInfo> ngList;
		
		private ChangeVpgData(List<SJmoExDPgInfo> vpgList){
			int size = vpgList.size();
			this.vpgInfoList = vpgList;
			// The FB4/PG values are snapshotted here, because removal afterwards resets the live
			// objects to INVALID.
			this.backUpIndexList = createIndexList(vpgList);
			this.okList = new ArrayList<SJmoExDPgInfo>(size);
			this.ngList = new ArrayList<SJmoExDPgInfo>(size);
		}
		
		/**
		 * VPGのIndexを複製したリストを作成する
		 * @param srcIndexList 変更前VPGリスト
		 * @return 変更前VPGのIndexリスト
		 */
		private List<SJmoPgIndex> createIndexList(List<? extends SJmoPgIndex> srcIndexList) {
			int size = srcIndexList.size();
			List<SJmoPgIndex> dstIndexList = new ArrayList<SJmoPgIndex>(size);
			for(int i=0; i<size; i++){
				SJmoPgIndex srcIndex = srcIndexList.get(i);
				SJmoPgIndex dstIndex = new SJmoPgIndex();
				dstIndex.setFB4(srcIndex.getFB4());
				dstIndex.setPG(srcIndex.getPG());
				
				dstIndexList.add(dstIndex);
			}
			return dstIndexList;
		}
		
		private void addOk(SJmoExDPgInfo info){
			okList.add(info);
		}

		private void addNg(SJmoExDPgInfo info){
			ngList.add(info);
		}
		
		/**
		 * @return 変更対象のVPGリストを戻す
		 */
		private List<SJmoExDPgInfo> getChangeVpgList(){
			return vpgInfoList;
		}

		/**
		 * 変更前のIndexを戻す
		 * @return 変更前のFB4/PGのリスト
		 */
		private List<SJmoPgIndex> getBackUpIndexList(){
			return backUpIndexList;
		}

		/**
		 * @return 現状OKVPGリスト
		 */
		private List<SJmoExDPgInfo> getOkVpgList(){
			return okList;
		}

		/**
		 * @return NGリスト
		 */
		public List<SJmoExDPgInfo> getNgVpgList(){
			return ngList;
		}
		
		/**
		 * 変更結果を戻す。
		 * @return NGが無ければtrue
		 */
		public boolean isResult() {
			return ngList.isEmpty();
		}
	}
	
	/**
	 * 1Exgに対する利用データ<br>
	 * 1から連番で使用されているVpgの末尾を保持し、次の開始Vpgを求める。
	 */
	private static class ExgData {
		/**
		 * The last PG of the unbroken run 1..n already in use for one FB4. For example, with PGs
		 * 1, 2 and 3 created in that order it is 3, so getStartVpg returns 4.
		 */
		private int consecutiveVpg;	//連番が続いた場合のID
		
		
		public ExgData(){
			//最初から値が1スタートなので0orINVALIDでスタートで問題ない
			this.consecutiveVpg = INVALID;
		}
		
		/**
		 * ExgDataに対するVpg作成通達
		 * @param vpg 新しく作成されたVpg
		 */
		public void createVpg(int vpg){
			//新規作成のVpgが連番の次であれば連番をアップ
			if(consecutiveVpg == vpg-1) {
				//現在の連番と同数値(新規作成のチェック)
				consecutiveVpg++;
			}
		}
		
		/**
		 * {@link ExgData}に対するVpg削除通達
		 * @param vpg 削除されたVpg
		 */
		public void removeVpg(int vpg){
			//削除したVpgが連番の範囲内であれば、連番をその直前までに縮める
			if(consecutiveVpg > vpg-1) {
				// Removing PG 3 from a run ending at 5 shrinks the run to 2, so the next search
				// starts at 3; removing PG 7 leaves it unchanged.
				consecutiveVpg = vpg-1;
			}
		}

		public int getStartVpg() {
			return (consecutiveVpg + 1);
		}
	}
	
	private List<SJmoExDPgInfo> exdPgList; 					//コピーしておく外部ドライブグループリスト
	/**
	 * Starts as an immutable empty map, so a put fails until initialize replaces it; addVpgInfo
	 * therefore needs initialize to have run first.
	 */
	private Map<String, SJmoExDPgInfo> exdPgMap;			//外部VPGを扱うためのもの(このマップがトータルを保持するかつどこから消してもトータル値を一致させる)
	/**
	 * Entries are created lazily by getExgData and never removed.
	 */
	private Map<Integer, ExgData> usedExgVpg;	//Exgをキーに持ちExgの連番を持つ
	private int maxVpgCount;								//作成可能なVPGの最大数
	/**
	 * Must be set by divideModelData before addVpgInfo, which calls it for each candidate pair.
	 */
	private SJmoRscUtilPg rscPGUtil;						//パリティグループユーティリティ
	
	public SJctrVpgManager() {
		super();
		initField();
	}
	
	private void initField(){
		this.exdPgList = Collections.emptyList();
		this.exdPgMap = Collections.emptyMap();
		this.usedExgVpg = new HashMap<Integer, ExgData>();
		this.rscPGUtil = null;
	}

	public List<SJmoExDPgInfo> getExdPgList() {
		return exdPgList;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<SJctrGetDirectWrapper> getModelDirect() {
		ArrayList<SJctrGetDirectWrapper> retList = new ArrayList<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind;
		SJmoGetRange_IF range;
		List<SJmoSearchTerm_IF> filterList;
		SJmoGetDirect direct;
		SJctrGetDirectWrapper wrapper;
		
		// 全仮想PGマネージャの取得
		kind = new SJmoGetExDVirtualPgInfo();
		range = null;
		filterList = Collections.emptyList();
		direct = new SJmoGetDirect(kind, range, filterList);
		wrapper = new SJctrGetDirectWrapper(direct);
		retList.add(wrapper);
		
		// PGユーティリティの取得
		kind = new SJmoGetRscUtilPg();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		wrapper = new SJctrGetDirectWrapper(direct);
		retList.add(wrapper);
		
		return retList;
	}

	/**
	 * {@inheritDoc}
	 */
	public void divideModelData(Map<String, List<?>> models) {
		// 全仮想PGマネージャの取得
		List<?> getList = models.get(SJmoGetExDVirtualPgInfo.class.getName());
		if (getList != null && getList.size() > 0) {
			SJmoExDVirtualPgInfo virtualInfo = (SJmoExDVirtualPgInfo)getList.get(0);
			this.exdPgList = virtualInfo.getAlVpgForExd();
			this.maxVpgCount = virtualInfo.getNumOfEmptyVirtualPg();
			// For example, 10 empty PGs plus 5 existing ones give a maximum of 15, which
			// remainPgCount measures against the map size.
			this.maxVpgCount += exdPgList.size();	//作成済みのものも含めての数が必要
		}
		
		// PGユーティリティの取得
		List<?> getList1 = models.get(SJmoGetRscUtilPg.class.getName());
		if(getList1 != null && getList1.size() > 0) {
			this.rscPGUtil = (SJmoRscUtilPg) getList1.get(0);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void initialize() throws SJcException {
		List<SJmoExDPgInfo> list = getExdPgList();	//異常ある場合ここでExceptionになる可能性あり
		int size = list.size();
		// Sized so the default 0.75 load factor needs no rehash; for example, 30 entries give a
		// capacity of 41.
		this.exdPgMap = new HashMap<String, SJmoExDPgInfo>(size*4/3+1);

		Integer exgKey = EXG_OFFSET;
		ExgData exgData = null;
		for(int i=0; i<size; i++){
			SJmoExDPgInfo exdPg = list.get(i);
			String key = exdPg.getIndexKey();
			exdPgMap.put(key, exdPg);
			
			int exg = exdPg.getFB4();
			int vpg = exdPg.getPG();
			
			// A new ExgData is fetched only when the FB4 changes; non-adjacent entries for the
			// same FB4 still get the same object from usedExgVpg.
			if(exgKey != exg) {
				exgKey = exg;
				exgData = getExgData(exgKey);
			}

			// createVpg only extends the run when PGs arrive in ascending order from 1. If the
			// list gives PG 2 before PG 1, the run ends at 1.
			exgData.createVpg(vpg);
		}
		
	}
	
	/**
	 * 指定されたFB4/PG以降で空いている番号を探し、外部VPGを作成する<br>
	 * @param exgId 検索を開始するFB4
	 * @param vpgId 検索を開始するPG
	 * @param vpgInfo 設定するVPGInfo。見つかったFB4/PGが設定され、見つからない場合は無効値が設定される。
	 * @return 作成できた場合true、作成失敗ならfalse
	 */
	public boolean addVpgInfo(int exgId, int vpgId, SJmoExDPgInfo vpgInfo){
		// Fails early when the map already holds maxVpgCount entries.
		if (remainPgCount() <= 0) { return false; }
		if ((checkExg(exgId) ==  false) || (checkVpg(vpgId) == false)) { return false; }

		SJmoPgIndex index = new SJmoPgIndex();
		// The search moves only upward from exgId to EXG_MAX and never wraps to lower FB4 values.
		for(int exg=exgId; exg<=EXG_MAX; exg++){ //上限UPだけ
			index.setFB4(exg);
			
			ExgData exgData = getExgData(exg);
			// Only the starting FB4 uses the caller's vpgId; each later FB4 starts right after its
			// own run.
			int startVpg = getStartVpg(exgId, vpgId, exg, exgData.getStartVpg());
			
			for(int vpg=startVpg; vpg<=VPG_MAX; vpg++){
				index.setPG(vpg);
				String key = index.makeIndexKey();
				// A pair is taken only if the map does not hold it and chkPgID returns 0 for it.
				if ((exdPgMap.containsKey(key) == false) &&
					(rscPGUtil.chkPgID(exg, vpg) == 0)) {
					//検査：PGの使用可否チェック、未使用PGかつ外部VPGリストになければMAPに複製する
					vpgInfo.setFB4(exg);
					vpgInfo.setPG(vpg);
					// The caller's object is stored and now carries the chosen FB4/PG.
					exdPgMap.put(key, vpgInfo);
					exgData.createVpg(vpg);
					return true;
				}	
			}
		}
		
		// When nothing is free, the caller's object is left with FB4 and PG set to 0.
		setInvalidValue(vpgInfo);
		return false;
	}
	
	private ExgData getExgData(Integer exg) {
		ExgData exgData = usedExgVpg.get(exg);
		if(exgData == null) {
			exgData = new ExgData();
			usedExgVpg.put(exg, exgData);
		}
		return exgData;
	}
	
	private int getStartVpg(int startExg, int startVpg, int exg, int vpg) {
		int retValue;
		// For example, if the start PG is 2 but the run already covers 1 to 5, the search begins
		// at 6.
		if(startExg == exg) { //同じ場合は追加されているVPGIDがstartVpgより大きい場合があるはず、大きのが一番ID的に有力になる
			// どちらか大きい方を戻さないと検証時にスキップされる。(このあたりは押し出しに近い)
			retValue = Math.max(startVpg, vpg);
		} else {
			retValue = vpg;
		}
		return retValue;
	}
	
	private void setInvalidValue(SJmoPgIndex index){
		index.setFB4(INVALID);
		index.setPG(INVALID);
	}
	
	/**
	 * 指定された外部FB4/PGからVPGを取り出す。
	 * @param exgId 取り出したいVPGの外部FB4
	 * @param vpgId 取り出したいVPGの外部PG
	 * @return nullまたはVPG
	 */
	public SJmoExDPgInfo getVpgInfo(int exgId, int vpgId){
		SJmoPgIndex index = new SJmoPgIndex();
		index.setFB4(exgId);
		index.setPG(vpgId);
		
		return getVpgInfo(index);
	}
	
	/**
	 * 指定された外部FB4/PGからVPGを取り出す。
	 * @param index 取り出したいIndex
	 * @return nullまたはVPG
	 */
	public SJmoExDPgInfo getVpgInfo(SJmoPgIndex index){
		String key = index.makeIndexKey();
		
		return exdPgMap.get(key);
	}
	
	/**
	 * 外部VPGをTotalから削除する。対象がない場合は何もしない。<br>
	 * 削除した場合はIndexに無効値を設定する。
	 * @param index 削除するIndex
	 */
	public void removeVpgInfo(SJmoPgIndex index){
		String key = index.makeIndexKey();
		
		// The run counter and the index are changed only if the key was actually present.
		if (null != exdPgMap.remove(key)) {
			ExgData exgData = getExgData(index.getFB4());
			exgData.removeVpg(index.getPG());
			// When the index is a stored SJmoExDPgInfo, its own FB4/PG become 0.
			setInvalidValue(index);
		}
	}
	
	/**
	 * ExDPgListを有効な設定から削除させる。IndexもInvalidValueを設定しておく。
	 * @param indexList 削除するインデックスリスト
	 */
	public void removeVpgInfo(List<? extends SJmoPgIndex> indexList){
		int size = indexList.size();
		for(int i=0; i<size; i++){
			SJmoPgIndex index = indexList.get(i);
			removeVpgInfo(index);
		}
	}
	
	/**
	 * すでに設定済みのVPGを削除し、指定FB4/PG以降に再設定する<br>
	 * @param exgId 変更するexgId
	 * @param vpgId 変更するvpgId
	 * @param vpgInfoList 変更するVPGInfoリスト
	 * @return 変更結果と変更前のデータ{@link ChangeVpgData}
	 */
	public ChangeVpgData changeVpgInfo(int exgId, int vpgId, List<SJmoExDPgInfo> vpgInfoList){
		// The backup must be built before the removal below, which resets the FB4/PG of each
		// object.
		ChangeVpgData resultData = new ChangeVpgData(vpgInfoList);
		removeVpgInfo(vpgInfoList);
		
		int size = vpgInfoList.size();
		for(int i=0; i<size; i++){
			SJmoExDPgInfo vpgInfo = vpgInfoList.get(i);

			// Each item searches again from the same start; pairs taken by earlier items are
			// skipped because they are now in the map.
			boolean result = addVpgInfo(exgId, vpgId, vpgInfo);
			if(result) {
				resultData.addOk(vpgInfo);
			} else{
				resultData.addNg(vpgInfo);
			}
		}
		return resultData;
	}
	
	/**
	 * 変更前の状態に復元する。
	 * @param restoreData 復元するVPGの変更データ
	 * @return trueで復元完了
	 */
	public boolean restoreVpgInfo(ChangeVpgData restoreData){
		// Only the items that were placed are removed; the failed ones are already at 0 and not in
		// the map.
		removeVpgInfo(restoreData.getOkVpgList());
		
		List<SJmoExDPgInfo> vpgInfoList = restoreData.getChangeVpgList();
		List<SJmoPgIndex> backUpList = restoreData.getBackUpIndexList();
		
		boolean result = true;
		int size = vpgInfoList.size();
		for(int i=0; i<size; i++){
			SJmoPgIndex index = backUpList.get(i);
			SJmoExDPgInfo vpgInfo = vpgInfoList.get(i);
			
			//Exgとvpgを設定すれば作成してくれる.
			result = addVpgInfo(index.getFB4(), index.getPG(), vpgInfo);
			if(!result) {
				// Stops at the first failure, so later items stay unplaced and keep FB4/PG at 0.
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * @return 内部処理で作成している作成VPGのMap数
	 */
	public int getPgCount(){
		return exdPgMap.size();
	}
	
	/**
	 * @return 設定可能な残りVPG数
	 */
	public int remainPgCount(){
		// Goes negative if more entries are put than the maximum allows; addVpgInfo refuses to add
		// once it reaches 0.
		return maxVpgCount - getPgCount();
	}
	
	public static boolean checkExg(int exg){
		return (EXG_MIN <= exg && exg <= EXG_MAX);
	}
	
	public static boolean checkVpg(int vpg){
		return (VPG_MIN <= vpg && vpg <= VPG_MAX);
	}
}
