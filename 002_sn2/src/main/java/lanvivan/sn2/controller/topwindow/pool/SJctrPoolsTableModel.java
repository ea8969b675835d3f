/*
 * Builds and feeds a table of storage pools. initTable sets up the columns, each read from a pool
 * detail record: some stand alone, others sit as children under a parent column. makeModelDirect
 * adds four extra direct-get requests after the base class's requests. makeDataModel stores a
 * license flag before the base build runs. getBasicDataList turns the fetched lists into the row
 * list: it keeps the available pools, sets the open and mainframe volume flags, and sorts the rows
 * by pool name. The pool detail list is copied before it is changed, and the row list is empty
 * when no RSG entry was fetched.
 */
package lanvivan.sn2.controller.topwindow.pool;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrDKCSavingCapColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrDKCSavingRateColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrDkcPreSavingCapColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEffectCompressionSavingRateColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEffectDedupSavingRateColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEffectSavingCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEffectSavingRateColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrGetColumnIconCellObject;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAvailableMonitorDataColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolBlockadePoolVOLsColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolEnlargementFactorFMCColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolEnlargementFactorFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFMCReducedRateColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFullColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolIDColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPoolManagementTaskColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMaxSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringModeColumnExFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringStatusColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMultiTierColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNumofVVolFromPoolDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolReducedFMCCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolReservedCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolShrinkableColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolStatusColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalFMCBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalFMCCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedFMCBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedFMCCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPrimaryVolNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationResultColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrSnapshotUsedCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDeduplicationFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrSuspendTiPairForReferenceFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Table model whose rows are SJmoPoolDetail records. It overrides the base class's column setup,
 * filter, range, data-building and request hooks.
 */
public class SJctrPoolsTableModel extends SJctrTableDataModel {
	/**
	 * Public key of the deduplication column added last in initTable. It is the only column key
	 * kept as a constant, so other code can name that column without repeating the literal.
	 */
	public static final String KEY_COM_COL_DEDUPLICATION = "COM_COL_DEDUPLICATION";



	/**
	 * Builds the column tree. Top-level columns go in with addColumn, and grouped columns are
	 * first added as a parent before their children are attached to it. Columns without a
	 * setShowColumnDefault call keep the base default; most of the grouped children and several
	 * later top-level columns pass false.
	 */
	@Override
	public void initTable() {

		// Typed handles for the capacity, subscription and threshold parents. Their children are
		// attached to the instance looked up by key from the base, not to the local that was
		// constructed, so these stay null until that lookup.
		SJctrPoolCapacityColumn parent_PoolCap = null;
		SJctrPoolSubscriptColumn parent_PoolSubscript = null;
		SJctrPoolThresholdColumn parent_PoolThreshold = null;

		// プール | プール名
		SJctrSimplePoolNameColumnFromPoolDetail simplePoolNameColumn = new SJctrSimplePoolNameColumnFromPoolDetail("COM_COL_POOLNAME");
		// The pool-name column gets a cell object, item info 3 and a link action. It is the only
		// column in this table given a link action.
		SJctrSimplePoolNameColumnCellObject cellObj = new SJctrSimplePoolNameColumnCellObject();
		SJctrPoolLinkAction poolLinkAc = new SJctrPoolLinkAction();
		simplePoolNameColumn.setCellObj(cellObj);
		simplePoolNameColumn.setItemInfo(3);
		simplePoolNameColumn.setLinkAction(poolLinkAc);
		addColumn(simplePoolNameColumn);

		// プール | プールID
		SJctrPoolIDColumnFromPoolDetail poolIDColumn = new SJctrPoolIDColumnFromPoolDetail("COM_COL_POOLID");
		// Pool ID is the one column here set through the two-argument form of
		// setShowColumnDefault.
		poolIDColumn.setShowColumnDefault(false, true);
		addColumn(poolIDColumn);

		// プール | 状態
		SJctrPoolStatusColumnFromPoolDetail poolStatusColumn = new SJctrPoolStatusColumnFromPoolDetail("COM_COL_STATUS");
		addColumn(poolStatusColumn);

		// プール | ボリューム数
		SJctrPoolVolNumColumnFromPoolDetail poolVolNumColum = new SJctrPoolVolNumColumnFromPoolDetail("COM_COL_PLVOL_NUM");
		addColumn(poolVolNumColum);

		// VVOL数列を追加
		SJctrPoolNumofVVolFromPoolDetailColumn vVolColumn = new SJctrPoolNumofVVolFromPoolDetailColumn("COM_COL_VVOL_NUM");
		addColumn(vVolColumn);

		// プール | 主ボリューム数
		SJctrPrimaryVolNumColumnFromPoolDetail poolPrVolNumColum = new SJctrPrimaryVolNumColumnFromPoolDetail("COM_COL_PRVOL_NUM");
		addColumn(poolPrVolNumColum);

		// プール | RAIDレベル
		SJctrPoolRaidLevelColumnFromPoolDetail poolRaidLevelColum = new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV");
		addColumn(poolRaidLevelColum);

		// プール | 容量
		// 容量複合列を追加
		SJctrPoolCapacityColumn poolCapColum = new SJctrPoolCapacityColumn("COM_COL_CAP");
		addColumn(poolCapColum);
		// The key passed here must match the one given to the constructor above. If a column of
		// another type were registered under this key, the cast would throw ClassCastException.
		parent_PoolCap = (SJctrPoolCapacityColumn) super.getColumnInfo("COM_COL_CAP");

		SJctrPoolTotalCapacityColumnFromPoolDetail TotalCapacityColum = new SJctrPoolTotalCapacityColumnFromPoolDetail("COM_COL_CAP_TOTAL");
		// The capacity children are attached in the order total, reserved, used with reserved,
		// then currently used, each read from the pool detail.
		parent_PoolCap.addColumn(TotalCapacityColum);

		SJctrPoolReservedCapacityColumnFromPoolDetail ReservedCapacityColum = new SJctrPoolReservedCapacityColumnFromPoolDetail("COM_COL_CAP_RESERVED");
		parent_PoolCap.addColumn(ReservedCapacityColum);

		SJctrPoolUsedRevCapacityColumnFromPoolDetail UsedRevCapacityColum = new SJctrPoolUsedRevCapacityColumnFromPoolDetail("COM_COL_CAP_USED_CAP");
		parent_PoolCap.addColumn(UsedRevCapacityColum);

		SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail UsedRevCurrentCapacityColum = new SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail("COM_COL_CAP_USED");
		parent_PoolCap.addColumn(UsedRevCurrentCapacityColum);

		// 効果列を追加(全種)
		SJctrParentColumn savingEffectClmn 
		= new SJctrParentColumn("COM_COL_SAVING_EFFECT");
		// 効果(全種)のパーツIDを設定
		savingEffectClmn.setPartsId("SAVING_EFFECT");
		// The saving-effect group and the other SJctrParentColumn groups differ from the capacity,
		// threshold and subscription groups in two ways. They are filled through the local
		// reference, and each gets a parts ID before it is added.
		addColumn(savingEffectClmn);

		// 効果 | 効果(率)
		SJctrEffectSavingRateColumnFromPoolDetail effectRateClmn 
		= new SJctrEffectSavingRateColumnFromPoolDetail("COM_COL_SAVING_PER");
		effectRateClmn.setShowColumnDefault(false);
		// All four saving-effect children are added with setShowColumnDefault(false): rate,
		// capacity, deduplication rate and compression rate.
		savingEffectClmn.addColumn(effectRateClmn);

		// 効果 | 効果(容量)
		SJctrEffectSavingCapacityColumnFromPoolDetail effectcapaClmn 
		= new SJctrEffectSavingCapacityColumnFromPoolDetail("COM_COL_SAVING");
		effectcapaClmn.setShowColumnDefault(false);
		savingEffectClmn.addColumn(effectcapaClmn);

		// 効果 | 重複排除(率)
		SJctrEffectDedupSavingRateColumnFromPoolDetail dedupEffectRateClmn 
		= new SJctrEffectDedupSavingRateColumnFromPoolDetail("COM_COL_DEDUPLICATION_PER");
		dedupEffectRateClmn.setShowColumnDefault(false);
		savingEffectClmn.addColumn(dedupEffectRateClmn);

		// 効果 | 圧縮(率)
		SJctrEffectCompressionSavingRateColumnFromPoolDetail compEffectRateClmn 
		= new SJctrEffectCompressionSavingRateColumnFromPoolDetail("COM_COL_COMPRESSION_PER");
		compEffectRateClmn.setShowColumnDefault(false);
		savingEffectClmn.addColumn(compEffectRateClmn);

		// 基本Usable容量を追加
		SJctrParentColumn poolBasicUsableCapacityColumn
		= new SJctrParentColumn("COM_COL_BASIC_CAP");
		// 基本usableのパーツIDを設定
		poolBasicUsableCapacityColumn.setPartsId("BASIC_USABLE_CAP");
		addColumn(poolBasicUsableCapacityColumn);

			// 基本usable | 合計容量列
		SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail totalBasicUsableColumn
			= new SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail("COM_COL_BASIC_CAP_TOTAL");
		totalBasicUsableColumn.setShowColumnDefault(false);
		// The three basic-usable children (total, used with reserved, currently used) all pass
		// false to setShowColumnDefault before being attached.
		poolBasicUsableCapacityColumn.addColumn(totalBasicUsableColumn);
			// 基本usable | リザーブ、使用済の合計容量列
		SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail usedBasicUsableColumn
			= new SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail("COM_COL_BASIC_CAP_USED_CAP");
		usedBasicUsableColumn.setShowColumnDefault(false);
			poolBasicUsableCapacityColumn.addColumn(usedBasicUsableColumn);
			// 基本usable | 現在の使用済み容量列
		SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail currentBasicUsableColumn
			= new SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail("COM_COL_BASIC_CAP_USED");
		currentBasicUsableColumn.setShowColumnDefault(false);
			poolBasicUsableCapacityColumn.addColumn(currentBasicUsableColumn);

		// 拡張係数列を追加
		SJctrPoolEnlargementFactorFromPoolDetail enlargementFactorColumn = new SJctrPoolEnlargementFactorFromPoolDetail("COM_COL_ENL_FACT");
		enlargementFactorColumn.setShowColumnDefault(false);
		// This enlargement-factor column sits at top level between the usable-capacity groups. Its
		// FMC counterpart further down is a child of the FMC capacity group instead.
		addColumn(enlargementFactorColumn);

		// FMC基本Usable容量(全部)を追加
		SJctrParentColumn poolFMCBasicUsableCapacityColumn
		= new SJctrParentColumn("COM_COL_FMC_BASIC_CAP");
		// FMC基本usableのパーツIDを設定
		poolFMCBasicUsableCapacityColumn.setPartsId("FMC_BASIC_USABLE_CAP");
		addColumn(poolFMCBasicUsableCapacityColumn);

			// FMC基本usable | 合計容量列
		SJctrPoolTotalFMCBasicUsableCapacityColumnFromPoolDetail fmcTotalBasicUsableColumn
			= new SJctrPoolTotalFMCBasicUsableCapacityColumnFromPoolDetail("COM_COL_FMC_BASIC_CAP_TOTAL");
		fmcTotalBasicUsableColumn.setShowColumnDefault(false);
		// The FMC basic-usable group has two children, total and used, both set with
		// setShowColumnDefault(false).
		poolFMCBasicUsableCapacityColumn.addColumn(fmcTotalBasicUsableColumn);

			// FMC基本usable | リザーブ、使用済み合計容量列
		SJctrPoolUsedFMCBasicUsableCapacityColumnFromPoolDetail fmcUsedBasicUsableColumn
			= new SJctrPoolUsedFMCBasicUsableCapacityColumnFromPoolDetail("COM_COL_FMC_BASIC_CAP_USED");
		fmcUsedBasicUsableColumn.setShowColumnDefault(false);
		poolFMCBasicUsableCapacityColumn.addColumn(fmcUsedBasicUsableColumn);

		// FMC拡張容量(全部)を追加
		SJctrParentColumn poolFMCCapacityColumn
		= new SJctrParentColumn("COM_COL_FMC_CAP");
		// FMC拡張容量のパーツIDを設定
		poolFMCCapacityColumn.setPartsId("FMC_CAP");
		addColumn(poolFMCCapacityColumn);

			// FMC拡張容量 | 合計容量列
			SJctrPoolTotalFMCCapacityColumnFromPoolDetail fmcTotalColumn
				= new SJctrPoolTotalFMCCapacityColumnFromPoolDetail("COM_COL_FMC_CAP_TOTAL");
			fmcTotalColumn.setShowColumnDefault(false);
			// The FMC capacity group collects five children: total, used, reduced capacity,
			// reduced rate and the FMC enlargement factor. Only the first four call
			// setShowColumnDefault(false).
			poolFMCCapacityColumn.addColumn(fmcTotalColumn);
			// FMC拡張容量 | リザーブ、使用済の合計容量列
			SJctrPoolUsedFMCCapacityColumnFromPoolDetail fmcUsedColumn
				= new SJctrPoolUsedFMCCapacityColumnFromPoolDetail("COM_COL_FMC_CAP_USED");
			fmcUsedColumn.setShowColumnDefault(false);
			poolFMCCapacityColumn.addColumn(fmcUsedColumn);
			// FMC拡張容量 | 縮小時のリザーブ、使用済の合計容量列
			  SJctrPoolReducedFMCCapacityColumnFromPoolDetail fmcReducedColumn 
			    = new SJctrPoolReducedFMCCapacityColumnFromPoolDetail("COM_COL_FMC_CAP_REDUCE_CAP");
			  fmcReducedColumn.setShowColumnDefault(false);
			  poolFMCCapacityColumn.addColumn(fmcReducedColumn);
			// FMC拡張容量 | FMC拡縮容量縮小率 列
			  SJctrPoolFMCReducedRateColumnFromPoolDetail fmcReducedRateColumn 
			    = new SJctrPoolFMCReducedRateColumnFromPoolDetail("COM_COL_FMC_CAP_REDUCE");
			  fmcReducedRateColumn.setShowColumnDefault(false);
			  poolFMCCapacityColumn.addColumn(fmcReducedRateColumn);

		// FMC拡張係数列を追加
			SJctrPoolEnlargementFactorFMCColumnFromPoolDetail fmcEnlargementFactorColumn 
			= new SJctrPoolEnlargementFactorFMCColumnFromPoolDetail("COM_COL_FMC_ENL_FACT");
			// Besides the pool-name column, this is the only column given a cell object. It uses
			// an icon cell object and item info 1.
			SJctrGetColumnIconCellObject fmcEnlargementFactorCelObj = new SJctrGetColumnIconCellObject();
			fmcEnlargementFactorColumn.setCellObj(fmcEnlargementFactorCelObj);
			fmcEnlargementFactorColumn.setItemInfo(1);
			poolFMCCapacityColumn.addColumn(fmcEnlargementFactorColumn);


		// 効果列を追加(DKC)
		SJctrParentColumn dkcSavingClmn 
		= new SJctrParentColumn("COM_COL_DKC_SAVING");
		// 効果(DKC)のパーツIDを設定
		dkcSavingClmn.setPartsId("DKC_SAVING");
		// The DKC saving group's first two children reuse the keys COM_COL_SAVING_PER and
		// COM_COL_SAVING, which the all-kinds saving-effect group's children already use. The two
		// sets are told apart only by their parent.
		addColumn(dkcSavingClmn);

		// 効果(DKC) | 効果(率)
		SJctrDKCSavingRateColumnFromPoolDetail dkcSavingRateClmn 
		= new SJctrDKCSavingRateColumnFromPoolDetail("COM_COL_SAVING_PER");
		dkcSavingRateClmn.setShowColumnDefault(false);
		dkcSavingClmn.addColumn(dkcSavingRateClmn);

		// 効果(DKC) | 効果(容量)
		SJctrDKCSavingCapColumnFromPoolDetail dkcSavingCapClmn 
		= new SJctrDKCSavingCapColumnFromPoolDetail("COM_COL_SAVING");
		dkcSavingCapClmn.setShowColumnDefault(false);
		dkcSavingClmn.addColumn(dkcSavingCapClmn);

		// 効果(DKC) | 削減前(容量)
		SJctrDkcPreSavingCapColumnFromPoolDetail dkcPreSavingCapClmn 
		= new SJctrDkcPreSavingCapColumnFromPoolDetail("COM_COL_PRE_SAVING");
		dkcPreSavingCapClmn.setShowColumnDefault(false);
		dkcSavingClmn.addColumn(dkcPreSavingCapClmn);

		//    スナップショット使用済み容量列
		SJctrSnapshotUsedCapacityColumnFromPoolDetail snapUsedCapColumn 
		= new SJctrSnapshotUsedCapacityColumnFromPoolDetail("COM_COL_SNAPSHOT_USED_CAP");
		snapUsedCapColumn.setShowColumnDefault(false);
		// Top-level snapshot used-capacity column. It is placed between the DKC saving group and
		// the threshold group and set with setShowColumnDefault(false).
		addColumn(snapUsedCapColumn);

		// プール | しきい値
		SJctrPoolThresholdColumn poolThresColumn = new SJctrPoolThresholdColumn("COM_COL_THRES");
		addColumn(poolThresColumn);
		// Looked up and cast the same way as the capacity parent. The warning-threshold and
		// depletion-threshold children are attached to the returned instance.
		parent_PoolThreshold = (SJctrPoolThresholdColumn) super.getColumnInfo("COM_COL_THRES");

		SJctrPoolThresholdColumnFromPoolDetail poolThresWarning = new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING");
		parent_PoolThreshold.addColumn(poolThresWarning);
		// The depletion-threshold child, like the TI-pair suspend and deduplication columns, comes
		// from the hdp column package of the LDEV-creation wizard rather than from the shared
		// column package.
		SJctrThresold2FromPoolDetailColumn poolthresold2
		= new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION");
		parent_PoolThreshold.addColumn(poolthresold2);

		//    枯渇しきい値超過時のTIペア中断列
		SJctrSuspendTiPairForReferenceFromPoolDetailColumn suspendTiPairColumn 
		= new SJctrSuspendTiPairForReferenceFromPoolDetailColumn("COM_COL_TI_PAIR_SUSPEND_DEP_EXC");
		// Top-level column placed right after the threshold group and set with
		// setShowColumnDefault(false).
		suspendTiPairColumn.setShowColumnDefault(false);
		addColumn(suspendTiPairColumn);

		// プール | サブスクリプション
		SJctrPoolSubscriptColumn poolSubscriptColumn = new SJctrPoolSubscriptColumn("COM_COL_SUBSCRIPT");
		addColumn(poolSubscriptColumn);
		// Same lookup-and-cast pattern, with the current and maximum subscription children hung
		// under the returned parent.
		parent_PoolSubscript = (SJctrPoolSubscriptColumn) super.getColumnInfo("COM_COL_SUBSCRIPT");

		SJctrPoolCurrentSubscriptColumnFromPoolDetail poolCurrentSubscriptColumn = new SJctrPoolCurrentSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT_CURRENT");
		parent_PoolSubscript.addColumn(poolCurrentSubscriptColumn);
		SJctrPoolMaxSubscriptColumnFromPoolDetail poolMAXSubscriptColumn = new SJctrPoolMaxSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT_MAX");
		parent_PoolSubscript.addColumn(poolMAXSubscriptColumn);

		// プール| プール属性列
		SJctrPoolAttributeColumnFromPoolDetail poolAttributeColumn = new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_POOLATTR");
		addColumn(poolAttributeColumn);

		// プール| ドライブ種別列
		SJctrPoolDriveTypeColumnFromPoolDetail poolDriveTypeColumn = new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE");
		addColumn(poolDriveTypeColumn);

		// プール| 暗号化列
		SJctrEncryptionColumnFromPoolDetail encryption 
		= new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION");
		encryption.setShowColumnDefault(false);
		addColumn(encryption);

		// プール| MultiTier対象列
		SJctrPoolMultiTierColumnFromPoolDetail poolMultiTierColumn = new SJctrPoolMultiTierColumnFromPoolDetail("COM_COL_TIER_INFO");
		addColumn(poolMultiTierColumn);

		// プール| 縮小可否列
		SJctrPoolShrinkableColumnFromPoolDetail poolShrinkableColumn = new SJctrPoolShrinkableColumnFromPoolDetail("COM_COL_SHRINKABLE");
		addColumn(poolShrinkableColumn);

		// プール| DPモニター設定列
		SJctrPoolMonitoringModeColumnExFromPoolDetail poolMonitoringModeColumn = new SJctrPoolMonitoringModeColumnExFromPoolDetail("COM_COL_TIER_MONITOR_MODE");
		addColumn(poolMonitoringModeColumn);

		// プール| DPモニター状態列
		SJctrPoolMonitoringStatusColumnFromPoolDetail poolMonitoringStatusColumn = new SJctrPoolMonitoringStatusColumnFromPoolDetail("COM_COL_MON_STATUS");
		addColumn(poolMonitoringStatusColumn);

		// プール | 表示可能モニターデータ列
		SJctrPoolAvailableMonitorDataColumnFromPoolDetail poolAvailableMonitorDataColumn = new SJctrPoolAvailableMonitorDataColumnFromPoolDetail("COM_COL_AVA_MON_DATA");
		addColumn(poolAvailableMonitorDataColumn);

		// プール | タスク列
		SJctrPoolManagementTaskColumnFromPoolDetail poolTaskColumn = new SJctrPoolManagementTaskColumnFromPoolDetail("COM_COL_POOL_MANAGE_TASK");
		addColumn(poolTaskColumn);

		// プール | 再配置結果列
		SJctrRelocationResultColumnFromPoolDetail relocationResultColumn = new SJctrRelocationResultColumnFromPoolDetail("COM_COL_RELOCATION_RESULT");
		addColumn(relocationResultColumn);

		// プール | 再配置速度列
		SJctrRelocationSpeedColumnFromPoolDetail relocationSpeedColumn = new SJctrRelocationSpeedColumnFromPoolDetail("COM_COL_RELOCATION_SPEED");
		addColumn(relocationSpeedColumn);

		// プール | 閉塞プールVOL数列
		SJctrPoolBlockadePoolVOLsColumnFromPoolDetail poolPlBlockadeNumColum = new SJctrPoolBlockadePoolVOLsColumnFromPoolDetail("COM_COL_BLOCKADE_POOL");
		addColumn(poolPlBlockadeNumColum);

		// プール| プール満杯列
		SJctrPoolFullColumnFromPoolDetail SJctrPoolFullColumnClmn = new SJctrPoolFullColumnFromPoolDetail("COM_COL_POOL_FULL");
		addColumn(SJctrPoolFullColumnClmn);

		// Added last, and the only column whose key comes from the class constant rather than a
		// literal.
		SJctrDeduplicationFromPoolDetailColumn dedupliCulmn = new SJctrDeduplicationFromPoolDetailColumn(
				KEY_COM_COL_DEDUPLICATION);
		dedupliCulmn.setShowColumnDefault(false);
		addColumn(dedupliCulmn);

	}

	/**
	 * Returns a new empty list for every kind, so no search term narrows any request the base
	 * class builds from this hook.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;

	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range for any kind. The extra requests in makeModelDirect likewise pass a null range.
		return null;
	}

	/**
	 * Runs checkPP(PPID_DRU) on the license container reached through the owner's authorize
	 * container, and stores the result as a one-element list under SJctrPoolUtility.KEY_DRU_FLAG.
	 * The store is done before super.makeDataModel(), so the flag is already set when the base
	 * build runs.
	 */
	@Override
	public void makeDataModel() {
		SJctrAuthorizeContainer AuthorizeContainer =
				getDataController().getOwner().
				getAuthorizeContainer();
		SJctrLicenseContainer licensecontainer = AuthorizeContainer.getLisenceContainer();
		boolean bLicense_DRU = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DRU);
		List<Boolean> druFlagnList = new ArrayList<Boolean>();
		// A true result from checkPP becomes the list [true], and false becomes [false]. The value
		// is wrapped because setBasicData takes a list.
		druFlagnList.add(bLicense_DRU);
		setBasicData(SJctrPoolUtility.KEY_DRU_FLAG,druFlagnList);
		super.makeDataModel();
	}


	/**
	 * 利用可能なプール詳細情報リストを、プール名の順に並べて得る.
	 *
	 * @param cls クラスタイプ
	 * @return List<?>(SJmoPoolDetail)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// cls is never read: whichever class is asked for, the result is the filtered, sorted pool
		// detail list. The capacity flag is set to true on every call, independent of the data.
		boolean bCapacityFlg = true;
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		List basicDataList = null;
		int iCnt = 0;
		SJmoPoolDetail basicData = null;
		int iEmulation = 0;

		// The base list is copied into a new ArrayList, so the clear and the sort below work on
		// this method's own list and not on the one the base returned.
		basicDataList = new ArrayList<SJmoPoolDetail>(super
				.getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));

		// The pool-name list is not copied because it is only read, to build the sort comparator.
		List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>)super
				.getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);

		List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>(super
				.getBasicDataList(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(super
				.getBasicDataList(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		// Only the first RSG entry is passed to extractAvailablePoolList, along with the LDEV
		// details and the owner. With no RSG entry, a warning is logged and the copy is cleared,
		// so the table shows no pools and both volume flags below stay false.
		if(0 < allRsgsList.size()){

		    // 利用可能なプールを抽出
            basicDataList=SJctrPoolUtility.extractAvailablePoolList(basicDataList, ldevDtlList,
                            getDataController().getOwner() ,allRsgsList.get(0));
		}else{
		    SJctrLogUty.warn(getClass().getSimpleName(),
	                "getBasicDataList","SJmoRSGgetAllRsgs error");
		    basicDataList.clear();
		}

		// どのエミュレーションタイプのVOLが設定されているのかを調べる
		for (iCnt = 0; iCnt < basicDataList.size(); iCnt++) {
			//個々のデータ取得
			basicData = (SJmoPoolDetail) basicDataList.get(iCnt);
			//該当データのエミュレーションタイプを取得
			iEmulation = basicData.getEmulationType();
			// Emulation type 0 raises the open flag and 1 raises the mainframe flag; any other
			// value raises neither. Flags are only ever set to true in the loop, so one matching
			// pool is enough. For pools with types 0, 0 and 1, both flags end true; with only type
			// 0, only the open flag does.
			if (iEmulation == 0) {
				//OPEN系ボリュームありフラグをONに.
				bOpenFlg = true;
			} else if (iEmulation == 1) {
				//MAINFRAME系ボリュームありフラグをONに.
				bMFFlg = true;
			}
		}
		// The four flags are pushed to the base after the loop has seen every remaining pool. The
		// DP volume flag is always true here, whatever the pools contain.
		setCapacityFlg(bCapacityFlg);
		setMainframeVolumeFlg(bMFFlg);
		setOpenVolumeFlg(bOpenFlg);
		setDpVolumeFlg(true);

		//プール名の順でソート
		Collections.sort(basicDataList,
				new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));

		// The returned list is the sorted copy, or an empty list when no RSG entry was found. Its
		// order comes from SJctrPoolIndexForPoolNameComparator built from the pool-name info.
		return basicDataList;
	}

	/**
	 * Left empty so the base class's capacity-unit setup is skipped for this table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// 親の処理を呼び出さない
	}

	@Override
	protected void makeModelDirect() {

		// The base requests are added first, and the four below are appended to directList after
		// them.
		super.makeModelDirect();
		SJmoGetDirect direct;
		SJmoGetKind_IF kind;
		SJmoGetRange_IF range;
		ArrayList<SJmoSearchTerm_IF> filterList;

		//プール名取得用
		kind  = new SJmoGetPoolNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect directPoolNameInfo =
				new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(directPoolNameInfo));

		//Rsg
		kind  = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect directAllRsgs =
				new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(directAllRsgs));

		//LDEV詳細一覧
		kind  = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect directLdevDtl =
				new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(directLdevDtl));

		//TI主ボリューム状態
		kind  = new SJmoGetTiPvolStatus();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		// Unlike the three requests above, the TI primary-volume status request is held in the
		// shared direct variable rather than a named local before being wrapped.
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

	}

}
