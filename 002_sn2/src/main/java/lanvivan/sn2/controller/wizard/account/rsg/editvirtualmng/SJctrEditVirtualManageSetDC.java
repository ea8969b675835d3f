/*
 * Works out which virtual LDEV management operations the LDEVs of a resource group allow, and
 * turns the user's choice into a list of edited LDEVs for a confirm step. getModelDirect adds
 * fetches for RSGs, LDEV details, virtual DKCs and virtual LDEVs. checkConstructData reads the RSG
 * passed in the cache, builds a bit set of allowed operations per LDEV and intersects the sets. It
 * then narrows that set by free virtual IDs and by LDEV state checks, and stores the LDEVs under
 * KEY_SELECTED_LDEV. makeDataModel, the two message handlers and checkEndData all read that bit
 * set in the enableOperation field and that cache entry. checkEndData maps the selected combo item
 * and radio to a single operation bit, builds the edited entries and caches the confirm data.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.creatersgs.SJctrCreateRsgsDC;
import lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.model.SJctrInitialVirtualLDEVIdDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.model.SJctrVirtualConfigurationDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.model.SJctrVirtualManageSettingDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * enableOperation uses these bits: 1 HUVM on, 2 HUVM off, 4 reserve virtual LDEV ID with HUVM off,
 * 8 reserve ID, 0x10 release ID, 0x20 set virtual LDEV info, 0x40 remove info, 0x80 reserve ID and
 * set info, 0x100 release ID and remove info. A value of 0 means no operation is allowed. 255
 * marks an invalid LDEV state and is compared as a whole value, never tested bit by bit.
 */
public class SJctrEditVirtualManageSetDC extends SJctrCreateRsgsDC {

	/**
	 * Passed to the parent constructor as this step's display ID; DISP_TITLE below is the guidance
	 * key that getDispName resolves to the shown title.
	 */
	protected static final int		DISP_ID										= 17833985;

	protected static final String	DISP_TITLE									= "EDIT_VIRTUAL_MANAGE_SET";

	/** Operations executable on the selected LDEVs (bit flags).  */
	private int enableOperation = 0x00;

	/** コンストラクタ  */
	public SJctrEditVirtualManageSetDC() {
		// initDataModel runs before initListener, so the four area models already exist under
		// their keys before any handler can look them up.
		super(DISP_ID);

		// 初期化(データモデル生成).
		initDataModel();

		// 初期化(リスナ登録).
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * Registers the area models under string keys. The three private getters at the end of the
	 * class fetch and cast them by the same keys, so a key renamed here must be renamed there too.
	 */
	@Override
	protected void initDataModel() {
		// 仮想構成管理設定領域.
		SJctrVirtualManageSettingDataModel virtualManageSetModel = new SJctrVirtualManageSettingDataModel();
		this.addDataObjectModel("COM_VIRTUAL_MANAGE_SET_AREA"
								, virtualManageSetModel);

		// 初期化時仮想LDEV ID指定領域.
		SJctrInitialVirtualLDEVIdDataModel initVirtualLDEV = new SJctrInitialVirtualLDEVIdDataModel();
		this.addDataObjectModel("COM_INIT_VIRTUAL_LDEV_AREA"
								, initVirtualLDEV);

		// 仮想構成設定領域.
		SJctrVirtualConfigurationDataModel virtualConfig = new SJctrVirtualConfigurationDataModel();
		this.addDataObjectModel("COM_VIRTUAL_CONFIG_AREA"
								, virtualConfig);

		// フッター領域.
		this.addDataObjectModel("COM_FOOTER"
								, new SJctrFooterDataModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Adds four requests to the parent's set, each with a null range and an empty filter list:
		// all RSGs, LDEV details, virtual DKCs and virtual LDEVs. checkConstructData later reads
		// these results through SJctrRsgUtility.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// 全RSG情報.
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV詳細情報.
		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		// 仮想DKC情報.
		SJmoGetKind_IF kind2 = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		// 仮想LDEV情報.
		SJmoGetKind_IF kind3 = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		return set;
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// 親ウィザードから共通データとして RSG リスト情報を受け取っているか.
		List<?> viewDataList = this.getProxy().getCache(SJctrRsgInfo.class);
		// Either returns true or throws. A missing RsgInfo cache and an empty one are reported
		// with the same error.
		if (null == viewDataList){
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(207
											, 22
											, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// 受け取った情報がサイズ 0 ではないか.
		if (0 == viewDataList.size()){
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(207
											, 22
											, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	protected void initListener() {
		// Choosing a management setting rebuilds both dependent areas, since both read that
		// combo's selection. Listeners are switched off around the rebuild, so the items and
		// selections set during it are made with the widget listeners off.
		addMessageEventListener(SJctrEditVirtualManageSetConst.EDIT_VIRTUAL_MANAGE_SET_MSG.SELECT_VIRTUAL_MANAGE_SET,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {

						setEnableEventListner(false);

						// 初期化時仮想LDEV ID指定領域作成.
						makeVirtualLdevIdDataModel();

						// 仮想構成設定領域作成.
						makeVirtualConfigrationDataModel();

						setEnableEventListner(true);
					}
				});
		// Choosing a configuration radio only rebuilds the detail fields (emulation, CVS,
		// concatenated count, SSID). The management combo and the ID area stay as they are.
		addMessageEventListener(SJctrEditVirtualManageSetConst.EDIT_VIRTUAL_MANAGE_SET_MSG.SELECT_VIRTUAL_CONFIG,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {

						setEnableEventListner(false);

						// 選択された仮想構成.
						makeVirtualConfigrationInfoDataModel();

						setEnableEventListner(true);

					}
				});
	}


	@Override
	public boolean checkConstructData(){
		// Checks the RSG handed over by the parent and computes enableOperation. Any SJcException
		// raised inside is passed through convRsgLogicalErr before it leaves the method.
		try{
			// 必須初期化.
			SJctrUserController uc = this.getOwner();

			List<SJctrRsgInfo> info = new ArrayList<SJctrRsgInfo>();
			info = (List<SJctrRsgInfo>)this.getProxy().getCache(SJctrRsgInfo.class.getName());

			if (null == info) {
				uc.getLogUty().putlog("checkConstructData", "Information of SJctrRsgInfo is null.");
				SJctrError err = new SJctrError(207
												, 22
												, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			if (0 == info.size()){
				uc.getLogUty().putlog("checkConstructData", "Size of SJctrRsgInfo data list is zero.");

				SJctrError err = new SJctrError(207
												, 22
												, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// Only the first cached entry is used. Its RSG ID is looked up again in the newly
			// fetched RSG list, so an RSG that no longer exists fails with its own error, and a
			// system RSG is refused.
			SJmoRSGgetRsg rsgInfo = info.get(0).getRsgInfo();

			List<SJmoRSGgetRsg> rsgInfoList = (ArrayList<SJmoRSGgetRsg>) SJctrRsgUtility.getRsgListInfo(this);
			SJmoRSGgetRsg targetRsgInfo = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgInfo().getRsgId(), rsgInfoList);
			if (null == targetRsgInfo) {
				uc.getLogUty().putlog("checkConstructData", "The resource group to edit does not exist.");
				SJctrError err = new SJctrError(207
												, 22
												, 105303);
				SJcException exp = err.createException();
				throw exp;
			}

			if (SJctrRsgUtility.isSysRsg(targetRsgInfo.getRsgInfo())) {
				getLogUty().putlog("checkConstructData", "Selected RSG is System RSG.");
				throw SJctrRsgUtility.makeException(205173);
			}

			// LDEV 存在チェック.
			List<SJmoLdevIndex> checkLdevList = rsgInfo.getLdevs();
			// The LDEV list comes from the cached entry, not from targetRsgInfo. When that list is
			// empty the whole block is skipped: enableOperation keeps its current value (0 on a
			// new instance) and KEY_SELECTED_LDEV is not stored.
			if (checkLdevList.size() > 0) {
				// LDEV詳細情報.
				List<SJmoLdevDetail> ldevDetailList = SJctrRsgUtility.getSJmoLdevDetail(this);
				// 仮想LDEV.
				List<SJmoHUVMVirtualLdev> vLdevList = SJctrRsgUtility.getSJmoHUVMVirtualLdev(this);

				// Joins each LDEV index with its detail record and its virtual LDEV record, so the
				// flag tests in getEnableOperation can read all of them.
				List<SJctrRsgLdevInfo> exLdevInfoList = SJctrRsgUtility.createRsgLdevInfoList(checkLdevList, ldevDetailList, vLdevList);

				// 選択された LDEV から実行できる操作をチェック.
				this.enableOperation = getEnableOperation(exLdevInfoList);

				/* 実行不可(0) / 不正(255) ではない場合.*/
				if (this.enableOperation != 0 &&
						this.enableOperation != 255) {
					// 仮想LDEV IDの予約可否判定.
					this.enableOperation = isEnableReserveVirtualLdevId(this.enableOperation, exLdevInfoList);
				}

				/* 実行不可(0) / 不正(255) の場合.*/
				if (this.enableOperation == 0) {
					// A zero here means one LDEV allows nothing, or the sets of the LDEVs share no
					// bit. For example, 0x12 (ID reserved equal to the LDEV ID, no info) ANDed
					// with 0x8C (not reserved) gives 0.
					uc.getLogUty().putlog("checkConstructData", "Selected ldev can not execute(combination error).");
					SJctrError err = new SJctrError(207
													, 22
													, 205113);
					SJcException exp = err.createException();
					throw exp;
				} else if (this.enableOperation == 255) {
					uc.getLogUty().putlog("checkConstructData", "Selected ldev can not execute(LDEV is invalid).");
					SJctrError err = new SJctrError(207
													, 22
													, 107001);
					SJcException exp = err.createException();
					throw exp;
				}

				// getEnableOperationByLdevState throws when every remaining bit is cleared, so the
				// value stored from here on is never 0.
				this.enableOperation = getEnableOperationByLdevState(exLdevInfoList, this.enableOperation);

				// 選択された LDEV をキャッシュに格納.
				this.putCache("KEY_SELECTED_LDEV", exLdevInfoList);
			}

			return true;

		}
		catch(SJcException e){
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
		}
	}

	/**
	 * 選択されたLDEVに対して実行できる操作を取得する.
	 *
	 * @param ldevInfoList
	 * @return
	 */
	private int getEnableOperation(List<SJctrRsgLdevInfo> ldevInfoList) {
		// Intersects the per-LDEV bit sets: the first LDEV seeds the result and each later one is
		// ANDed in. A 0 or 255 from any LDEV stops the loop and becomes the result as is. Example:
		// LDEV A (HUVM on, VDKC 0, no ID reserved, no info) gives 0x8C and LDEV B (HUVM on, VDKC
		// not 0, same state) gives 0x88, so the result is 0x88. An empty list returns 0.
		int enableOperation = 0;

		for (int i=0; i< ldevInfoList.size(); i++){
			SJctrRsgLdevInfo checkLdev = ldevInfoList.get(i);

			// 1.HUVMがONか.
			boolean isVirtualLdevHuvmOn = SJctrRsgUtility.isVirtualLdevHuvmOn(checkLdev.getVLDEV());

			// 2.VDKC番号が0か.
			boolean isVdkcNumberZero = !SJctrRsgUtility.isVdkcNumberNotZero(checkLdev.getVLDEV());

			// 3.仮想LDEV IDが予約済みか.
			boolean isVirtualLdevIdReserve = SJctrRsgUtility.isVirtualLdevIdReserve(checkLdev.getVLDEV());

			// 4.VLDEVとLDEVが同じか.
			boolean isVirtualLdevIdSameLdevId = SJctrRsgUtility.isVirtualLdevIdSameLdevId(checkLdev.getVLDEV());

			// 5.仮想LDEV情報が設定済みか.
			boolean isVirtualLdevInfoSet = SJctrRsgUtility.isVirtualLdevInfoSet(checkLdev.getVLDEV());

			int enableOperation1Ldev = getEnableOperation1Ldev( isVirtualLdevHuvmOn
																,isVdkcNumberZero
																,isVirtualLdevIdReserve
																,isVirtualLdevIdSameLdevId
																,isVirtualLdevInfoSet);

			// 1つでも、実行不可(0) / 不正(255) がある場合.
			if (enableOperation1Ldev == 0
				||
				enableOperation1Ldev == 255) {
				enableOperation = enableOperation1Ldev;
				break;
			}

			// 初回処理.
			if (i == 0) {
				// Seeding with the first LDEV's own set makes the AND below leave it unchanged.
				// Without the seed, the AND against the initial 0 would always give 0.
				enableOperation = enableOperation1Ldev;
			}

			// 可能操作を絞り込み.
			enableOperation = enableOperation & enableOperation1Ldev;
		}

		return enableOperation;
	}

	/**
	 * 選択された LDEV 1つから実行できる操作を取得する.
	 *
	 * @param isVirtualLdevHuvmOn
	 * @param isVdkcNumberZero
	 * @param isVirtualLdevIdReserve
	 * @param isVirtualLdevIdSameLdevId
	 * @param isVirtualLdevInfoSet
	 * @return
	 */
	private int getEnableOperation1Ldev(
			boolean isVirtualLdevHuvmOn,
			boolean isVdkcNumberZero,
			boolean isVirtualLdevIdReserve,
			boolean isVirtualLdevIdSameLdevId,
			boolean isVirtualLdevInfoSet) {

		// Picks a decision table by HUVM state first. The VDKC number is only consulted when HUVM
		// is on.
		int enableOperation = 0;

		if (isVirtualLdevHuvmOn) {
			if (isVdkcNumberZero) {
				enableOperation = getEnableOperationHuvmOnVdkc0( 	isVirtualLdevIdReserve,
																	isVirtualLdevIdSameLdevId,
																	isVirtualLdevInfoSet);
			} else {
				enableOperation = getEnableOperationHuvmOnVdkcNot0(	isVirtualLdevIdReserve,
																	isVirtualLdevIdSameLdevId,
																	isVirtualLdevInfoSet);
			}
		} else {
			enableOperation = getEnableOperationHuvmOff(
					isVirtualLdevIdReserve, isVirtualLdevIdSameLdevId, isVirtualLdevInfoSet);
		}

		return enableOperation;
	}

	private int getEnableOperationHuvmOnVdkc0(
			boolean isVirtualLdevIdReserve,
			boolean isVirtualLdevIdSameLdevId,
			boolean isVirtualLdevInfoSet) {
		// With VDKC 0, an ID reserved equal to the real LDEV ID allows release or HUVM off, but is
		// invalid (255) if info is already set. A reserved ID that differs from the LDEV ID allows
		// info set or info removal together with a release variant. An unreserved ID allows the
		// three reserve operations unless info is set, which is invalid.
		int enableOperation = 0;
		if (isVirtualLdevIdReserve) {
			if (isVirtualLdevIdSameLdevId) {
				if (isVirtualLdevInfoSet) {
					enableOperation = 255;
				} else {
					enableOperation |= 0x10;	/* Operation : Release virtual LDEV ID. */
					enableOperation |= 2;		/* Operation : HUVM off. */
				}
			} else {
				if (isVirtualLdevInfoSet) {
					enableOperation |= 0x40; 	/* Operation : Remove virtual LDEV info. */
					enableOperation |= 0x100;	/* Operation : Release virtual LDEV ID and remove virtual LDEV info. */
				} else {
					enableOperation |= 0x20;	/* Operation : Set virtual LDEV info. */
					enableOperation |= 0x10; 	/* Operation : Release virtual LDEV ID. */
				}
			}
		} else {
		    if (isVirtualLdevInfoSet) {
		    	enableOperation = 255;
		    } else {
				enableOperation |= 8;		/* Operation : Reserve virtual LDEV ID. */
				enableOperation |= 0x80;	/* Operation : Reserve virtual LDEV ID and set virtual LDEV info. */
				enableOperation |= 4;		/* Operation : Reserve virtual LDEV ID (HUVM off). */
		    }
		}

		return enableOperation;

	}

	private int getEnableOperationHuvmOnVdkcNot0(
			boolean isVirtualLdevIdReserve,
			boolean isVirtualLdevIdSameLdevId,
			boolean isVirtualLdevInfoSet) {
		// Same outcome as the VDKC 0 table, except that equality of the ID with the LDEV ID is not
		// consulted. HUVM off (2) and the HUVM-off reservation (4) are never offered here.
		int enableOperation = 0;
		if (isVirtualLdevIdReserve) {
			if (isVirtualLdevInfoSet) {
				enableOperation |= 0x40; 	/* Operation : Remove virtual LDEV info. */
				enableOperation |= 0x100;	/* Operation : Release virtual LDEV ID and remove virtual LDEV info. */
			} else {
				enableOperation |= 0x20;	/* Operation : Set virtual LDEV info. */
				enableOperation |= 0x10;	/* Operation : Release virtual LDEV ID. */
			}
		} else {
			if (isVirtualLdevInfoSet) {
				enableOperation = 255;
			} else {
				enableOperation |= 8;		/* Operation : Reserve virtual LDEV ID. */
				enableOperation |= 0x80;	/* Operation : Reserve virtual LDEV ID and set virtual LDEV info. */
			}
		}

		return enableOperation;

	}

	private int getEnableOperationHuvmOff(
			boolean isVirtualLdevIdReserve,
			boolean isVirtualLdevIdSameLdevId,
			boolean isVirtualLdevInfoSet) {
		// With HUVM off, only an LDEV whose reserved virtual ID equals its own ID may have HUVM
		// turned on (1). Every other state is invalid (255).
		int enableOperation = 0;
		if (isVirtualLdevIdReserve) {
			if (isVirtualLdevIdSameLdevId) {
				enableOperation |= 1;		/* Operation : HUVM on. */
			} else {
				enableOperation = 255;
			}
		} else {
			enableOperation = 255;
		}
		return enableOperation;
	}

	private int isEnableReserveVirtualLdevId(int enableOperation,
			List<SJctrRsgLdevInfo> rsgLdevInfoList) {

		// Drops reservation bits that the free IDs on the virtual storage machine cannot satisfy.
		// Bits 8 and 0x80 are cleared together when a trial assignment from CU 00 DEV 00 fails.
		// Bit 4 is cleared when a real LDEV's own index is already in use. All other bits are
		// returned unchanged.
		if ((enableOperation & 8) == 8
				||
			(enableOperation & 0x80) == 128) {

			if (!isEnableReserveVirtualLdevIDHuvmOn(rsgLdevInfoList)) {
				enableOperation &= ~8;
				enableOperation &= ~0x80;
			}
		}

		if ((enableOperation & 4) == 4) {
			if (!isEnableReserveVirtualLdevIDHuvmOff(rsgLdevInfoList)) {
				enableOperation &= ~4;
			}
		}

		return enableOperation;
	}

	private boolean isEnableReserveVirtualLdevIDHuvmOn(List<SJctrRsgLdevInfo> ldevInfoList) {
		boolean ret = true;

		// Trial-assigns one free index per LDEV with step 1, which is what an interval of 0
		// becomes after getVLdevSttingList adds one. The virtual box of the first LDEV is used for
		// all of them. getNextIndex adds each index it hands out to useVLdevIndexList, so later
		// LDEVs in the list skip it.
		SJmoHUVMvboxIndex vBoxIndex = ldevInfoList.get(0).getVLDEV().getVBoxIndex();
		// 仮想ストレージマシン上で使用されている仮想LDEV-IDリスト.
		Set<Integer> useVLdevIndexList = SJctrRsgUtility.createUseVLdevIndexListVdkc(this, vBoxIndex);
		// 仮想LDEV間隔 = 0.
		int interval = 1;

		// 最初の LDEV のインデックスを baseCuLdev に設定.
		int baseCuLdev = getCuLdev(0, 0);
		// Stepping back one interval lets the first getNextIndex call land on index 0 itself,
		// since -1 + 1 = 0.
		baseCuLdev -= interval;

		for (int i=0; i < ldevInfoList.size(); i++) {
			baseCuLdev = getNextIndex(baseCuLdev, interval, useVLdevIndexList, ldevInfoList.get(i));
			if (baseCuLdev == -1) {
				ret = false;
				break;
			}
		}

		return ret;
	}

	private boolean isEnableReserveVirtualLdevIDHuvmOff(List<SJctrRsgLdevInfo> ldevInfoList) {
		boolean ret = true;

		// The HUVM-off reservation uses each LDEV's own CU:LDEV index as its virtual ID. The check
		// therefore fails as soon as one of those indexes is already in use on the first LDEV's
		// virtual box.
		SJmoHUVMvboxIndex vBoxIndex = ldevInfoList.get(0).getVLDEV().getVBoxIndex();
		// 仮想ストレージマシン上で使用されている仮想LDEV-IDリスト.
		Set<Integer> useVLdevIndexList = SJctrRsgUtility.createUseVLdevIndexListVdkc(this, vBoxIndex);

		for (int i=0; i < ldevInfoList.size(); i++) {
			SJctrRsgLdevInfo targetLdev = ldevInfoList.get(i);
			int ldevIndex = getCuLdev(targetLdev.getSCu(), targetLdev.getSLdev());
			if (useVLdevIndexList.contains(ldevIndex)) {
				ret = false;
				break;
			}
		}

		return ret;
	}

	// LDEVの状態から、実行できる操作を絞り込む.
	private int getEnableOperationByLdevState(
			List<SJctrRsgLdevInfo> ldevInfoList,
			int enableOperation) {
		// Each bit still set is checked against LDEV state by its own SJctrRsgUtility check, and a
		// nonzero code clears only that bit. The first nonzero code, in the order of the checks
		// below, is kept. If every bit ends up cleared, the method throws with that code mapped
		// through getErrorToMessageCode.
		int firstError = 0;
		SJctrUserController uc = getOwner();
		// Only the HUVM-on check needs the license container.
		SJctrLicenseContainer lc = uc.getAuthorizeContainer().getLisenceContainer();

		// HUVM-Onの操作可否判定.
		if ((enableOperation & 1) == 1) {
			int code = SJctrRsgUtility.checkOperationHuvmOn(ldevInfoList, lc);
			enableOperation = this.checkOperationEnableCheckError( code , 1, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// HUVM-Offの操作可否判定.
		if ((enableOperation & 2) == 2) {
			int code = SJctrRsgUtility.checkOperationHuvmOff(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 2, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// 仮想LDEV IDの予約(HUVM-Off)の操作可否判定.
		if ((enableOperation & 4) == 4) {
			int code = SJctrRsgUtility.checkOperationVirtualLdevIdReserveHuvmOff(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 4, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// 仮想LDEV IDの予約/仮想LDEV情報設定の操作可否判定.
		if ((enableOperation & 0x80) == 128) {
			int code = SJctrRsgUtility.checkOperationVirtualLdevIdReserveVirtualLdevInfoSet(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 128, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// 仮想LDEV IDの解除/仮想LDEV情報解除の操作可否判定.
		if ((enableOperation & 0x100) == 256) {
			int code = SJctrRsgUtility.checkOperationVirtualLdevIdReleaseVirtualLdevInfoRemove(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 256, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// 仮想LDEV IDの予約操作の可否判定.
		if ((enableOperation & 8) == 8) {
			int code = SJctrRsgUtility.checkOperationVirtualLdevIdReserve(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 8, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// 仮想LDEV IDの解除の可否判定.
		if ((enableOperation & 0x10) == 16) {
			int code = SJctrRsgUtility.checkOperationVirtualLdevIdRelease(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 16, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// 仮想LDEV情報設定の可否判定.
		if ((enableOperation & 0x20) == 32) {
			int code = SJctrRsgUtility.checkOperationVirtualLdevInfoSet(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 32, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// 仮想LDEV情報解除の可否判定.
		if ((enableOperation & 0x40) == 64) {
			int code = SJctrRsgUtility.checkOperationVirtualLdevInfoRemove(ldevInfoList);
			enableOperation = this.checkOperationEnableCheckError( code , 64, enableOperation);
			firstError = this.checkOperationEnableFirstError( code, firstError );
		}

		// Example: with a set of 0x88, the 0x80 check runs before the 8 check. If only the 8 check
		// returns a code, 0x80 is returned. If both return codes, the set becomes 0 and the error
		// message comes from the 0x80 check's code.
		if (enableOperation == 0) {
			uc.getLogUty().putlog("getEnableOperationByLdevState", "Selected ldev can not execute(LDEV is invalid).");
			SJctrError err = new SJctrError(207
											, 22
											, getErrorToMessageCode(firstError));
			SJcException exp = err.createException();
			throw exp;
		}

		return enableOperation;
	}


	/**
	 * 判定結果がエラーの場合、対象の操作を実行不可にする.
	 *
	 * @param code			許可判定の結果
	 * @param enableCode	対象の操作
	 * @param enableOperation
	 * @return
	 */
	private int checkOperationEnableCheckError(int code, int enableCode, int enableOperation) {
		// Any nonzero code, whatever its value, clears enableCode, and a zero code changes
		// nothing. Example: code 8, enableCode 16 and set 0x30 give 0x20.
		if (code != 0) {
			enableOperation &= ~enableCode;
		}
		return enableOperation;
	}

	/**
	 * 最初のエラー確認(エラーメッセージ用)
	 *
	 * @param code			許可判定の結果
	 * @param firstError	最初のエラー
	 * @return
	 */
	private int checkOperationEnableFirstError(int code, int firstError) {
		// Keeps the earliest nonzero code and ignores later ones, so the order of the checks in
		// getEnableOperationByLdevState decides which message is shown.
		if (code != 0 && firstError == 0) {
			firstError = code;
		}
		return firstError;
	}

	private int getErrorToMessageCode(int code) {
		// Maps a check code to the message number used in the thrown error. A code not listed here
		// yields 0.
		int error = 0;
		switch ( code ) {
		case 4:
			error = 205112;
			break;
		case 8:
			error = 205111;
			break;
		case 16:
			error = 205105;
			break;
		case 32:
			error = 205110;
			break;
		case 64:
			error = 205100;
			break;
		case 16384:
			error = 205108;
			break;
		case 32768:
			error = 205109;
			break;
		case 65536:
			error = 205107;
			break;
		default:
			break;
		}
		return error;
	}

	@Override
	public void makeDataModel(){

		// Builds in dependency order: the parent's models, then the management combo from
		// enableOperation, then the two areas that read that combo's selection. The combo is left
		// on its blank item, so both areas come out emptied and disabled at first.
		setEnableEventListner(false);

		super.makeDataModel();

		// 仮想構成管理設定コンポーネント作成.
		makeVirtualManageSetComboBoxDataModel(this.enableOperation);

		// 初期化時仮想LDEV ID指定領域作成.
		makeVirtualLdevIdDataModel();

		// 仮想構成設定領域作成.
		makeVirtualConfigrationDataModel();

		setEnableEventListner(true);
	}

	private void makeVirtualManageSetComboBoxDataModel(int enableOperation) {
		SJctrVirtualManageSettingDataModel virtualMngSetModel = getVirtualManageSettingDataModel();
		SJctrComboBoxDataModel comboBoxModel = virtualMngSetModel.getVirtualManageSetComboBoxDataModel();
		// The blank item comes first and is selected at the end, so the user must pick a setting.
		// Item 0 stands for bits 8, 0x80, 0x20 or 0x40, item 1 for 1, 0x10 or 0x100, and item 2
		// for 2 or 4. Example: 0x30 gives the blank item, 0 and 1.
		comboBoxModel.addItem("");

		if ((enableOperation & 8) == 8
				|| (enableOperation & 0x80) == 128
				|| (enableOperation & 0x20) == 32
				|| (enableOperation & 0x40) == 64) {
			comboBoxModel.addItem(String.valueOf(0), getComUtility().getGuidance("ENABLE"));
		}

		if ((enableOperation & 1) == 1
				|| (enableOperation & 0x10) == 16
				|| (enableOperation & 0x100) == 256) {
			comboBoxModel.addItem(String.valueOf(1), getComUtility().getGuidance("ENABLE_NOT_SET"));
		}
		if ((enableOperation & 2) == 2
				|| (enableOperation & 4) == 4) {
			comboBoxModel.addItem(String.valueOf(2), getComUtility().getGuidance("DISABLE"));
		}

		comboBoxModel.setSelection("");

	}

	private void makeVirtualLdevIdDataModel() {
		/*
		 * 仮想LDEV-ID.
		 */
		SJctrVirtualManageSettingDataModel virtualMngSetModel = getVirtualManageSettingDataModel();
		SJctrComboBoxDataModel virtualMngSetcomboBoxModel = virtualMngSetModel.getVirtualManageSetComboBoxDataModel();
		// Under setting 0 with a reservation bit, the user picks CU, DEV and interval while LDKC
		// is fixed to 00. Under setting 0 for setting or removing info on one LDEV, its current
		// virtual ID is shown read-only. In every other case the area is emptied and disabled.
		String selectedVirtualMngSet = virtualMngSetcomboBoxModel.getSelection();

		// 選択された LDEV を取得.
		List<SJctrRsgLdevInfo> ldevInfoList = new ArrayList<SJctrRsgLdevInfo>();
		// checkConstructData stores this cache entry only when the RSG has LDEVs.
		ldevInfoList = (List<SJctrRsgLdevInfo>) this.getProxy().getCache("KEY_SELECTED_LDEV");

		SJctrInitialVirtualLDEVIdDataModel virtualLdevIdModel = getInitialVirtualLDEVIdDataModel();
		SJctrTextBoxDataModel ldkcTextBoxModel = virtualLdevIdModel.getLdkcTextDataModel();
		SJctrComboBoxDataModel cuComboBoxModel = virtualLdevIdModel.getCuSelectDataModel();
		SJctrComboBoxDataModel devComboBoxModel = virtualLdevIdModel.getDevSelectDataModel();
		SJctrComboBoxDataModel intervalComboBoxModel = virtualLdevIdModel.getIntervalSelectDataModel();
		boolean isEnable = false;

		/* "仮想LDEVの構成管理を行う"場合.*/
		if (selectedVirtualMngSet.equals(String.valueOf(0))) {

			if ((this.enableOperation & 8) == 8
				||
					(this.enableOperation & 0x80) == 128){
				// 仮想LDEV IDの選択.
				ldkcTextBoxModel.setValue("00");

				// CU items run from 00 to FE and DEV items from 00 to FF, as two-digit hex that
				// getVLdevSttingList parses back with radix 16. Interval items are decimal 0 to
				// 255.
				for (int i = 0; i <= 254; i++) {
					cuComboBoxModel.addItem(SJctrComUtility.toHexString(i, 2, true));
				}
				cuComboBoxModel.setSelectedIndex(0);

				for (int i = 0; i <= 255; i++) {
					devComboBoxModel.addItem(SJctrComUtility.toHexString(i, 2, true));
				}
				devComboBoxModel.setSelectedIndex(0);

				for(int i = 0; i <= 255; i++) {
					intervalComboBoxModel.addItem(String.valueOf(i));
				}
				intervalComboBoxModel.setSelectedIndex(0);

				isEnable = true;
			}
			else if((this.enableOperation & 0x20) == 32
					|| (this.enableOperation & 0x40) == 64)
			{
				/* 仮想LDEV情報の設定/解除の場合. */
				if (ldevInfoList.size() > 1) {
					// 仮想LDEV ID指定不可.
					ldkcTextBoxModel.setValue("");
					// With several LDEVs there is no single existing ID to show, so the fields are
					// left blank.
					cuComboBoxModel.setSelection("");
					devComboBoxModel.setSelection("");
					intervalComboBoxModel.setSelection("");
					isEnable = false;
				} else {
					// 仮想LDEV IDが設定済みなので、設定されている仮想LDEV IDを表示.
					SJmoHUVMVirtualLdev vLdevInfo = ldevInfoList.get(0).getVLDEV();

					// The one LDEV's current virtual LDKC:CU:DEV becomes the only item of each
					// combo. The combos stay disabled, so these values are for display only.
					SJmoLdevIndex vLdevIndex = vLdevInfo.getVirtualLdev();
					short ldkcNo = vLdevIndex.getSLdkc();
					ldkcTextBoxModel.setValue(SJctrComUtility.toHexString(ldkcNo, 2, true));

					short cuNo =  vLdevIndex.getSCu();
					cuComboBoxModel.addItem(SJctrComUtility.toHexString(cuNo, 2, true));

					short devNo =  vLdevIndex.getSLdev();
					devComboBoxModel.addItem(SJctrComUtility.toHexString(devNo, 2, true));

					intervalComboBoxModel.setSelection("");
					isEnable = false;
				}
			}
		} else {
			cuComboBoxModel.removeAllItems();
			devComboBoxModel.removeAllItems();
			intervalComboBoxModel.removeAllItems();

			ldkcTextBoxModel.setValue("");
			cuComboBoxModel.setSelection("");
			devComboBoxModel.setSelection("");
			intervalComboBoxModel.setSelection("");
			isEnable = false;
		}

		// LDKC is never editable; the other three widgets follow isEnable.
		ldkcTextBoxModel.setEnable(false);
		cuComboBoxModel.setEnable(isEnable);
		devComboBoxModel.setEnable(isEnable);
		intervalComboBoxModel.setEnable(isEnable);


		virtualLdevIdModel.setDirtyAll();
	}

	private void makeVirtualConfigrationDataModel() {
		SJctrVirtualManageSettingDataModel virtualMngSetModel = getVirtualManageSettingDataModel();
		SJctrComboBoxDataModel virtualMngSetcomboBoxModel = virtualMngSetModel.getVirtualManageSetComboBoxDataModel();
		String selectedVirtualMngSet = virtualMngSetcomboBoxModel.getSelection();

        // The radio group must be rebuilt before the detail fields, because
        // makeVirtualConfigrationInfoDataModel reads its new selection.
        SJctrVirtualConfigurationDataModel virtualConfigurationModel = getVirtualConfigurationDataModel();

        // 仮想構成.
		SJctrRadioButtonGroupDataModel virtualConfigRadioModel = virtualConfigurationModel.getVirtualConfigurationRadioDataModel();
		makeVirtualConfigrationRadioButtonDataModel(selectedVirtualMngSet, virtualConfigRadioModel);

		makeVirtualConfigrationInfoDataModel();

	}

	private void makeVirtualConfigrationInfoDataModel() {
		SJctrVirtualManageSettingDataModel virtualMngSetModel = getVirtualManageSettingDataModel();
		SJctrComboBoxDataModel virtualMngSetcomboBoxModel = virtualMngSetModel.getVirtualManageSetComboBoxDataModel();
		String selectedVirtualMngSet = virtualMngSetcomboBoxModel.getSelection();

		SJctrVirtualConfigurationDataModel virtualConfigurationModel = getVirtualConfigurationDataModel();

		SJctrRadioButtonGroupDataModel virtualConfigRadioModel = virtualConfigurationModel.getVirtualConfigurationRadioDataModel();
		// Each builder below treats a null selection like any selection other than SPECIFY and
		// leaves its widget disabled.
		String selectedVirtualConfig = virtualConfigRadioModel.getSelect();

		// エミュレーションタイプ.
		SJctrComboBoxDataModel emuTypeSelectDataModel = virtualConfigurationModel.getEmuTypeSelectDataModel();
		makeEmulationTypeComboBoxDataModel(selectedVirtualMngSet, selectedVirtualConfig, emuTypeSelectDataModel);

		// 仮想 CVS 設定.
		SJctrRadioButtonGroupDataModel cvsSettingRadio = virtualConfigurationModel.getCvsSettingRadioDataModel();
        makeCVSSettingsRadioButtonDataModel(selectedVirtualMngSet, selectedVirtualConfig, cvsSettingRadio);

        // 連結 LDEV 数.
        SJctrTextBoxDataModel numOfConcatLdevText = virtualConfigurationModel.getNumOfConcatLdevTextDataModel();
        makeNumOfConcatLdevTextBoxDataModel(selectedVirtualMngSet, selectedVirtualConfig, numOfConcatLdevText);

		// SSID.
        SJctrTextBoxDataModel ssidText = virtualConfigurationModel.getSsidTextDataModel();
        makeSSIDTextBoxDataModel(selectedVirtualMngSet, selectedVirtualConfig, ssidText);

	}

	private void makeVirtualConfigrationRadioButtonDataModel(String selectedVirtualMngSet,
																SJctrRadioButtonGroupDataModel virtualConfigRadioModel) {

		String selectedItem = "";
		boolean isEnableSpecifyRadio = false;
		boolean isEnableNotSetRadio = false;

		// Under setting 0 with a reservation bit, both radios are enabled and NOTSET is
		// preselected. Otherwise 0x20 allows only SPECIFY and 0x40 allows only NOTSET. Any other
		// setting leaves both radios disabled with nothing selected.
		if (selectedVirtualMngSet.equals(String.valueOf(0))) {
			if ((this.enableOperation & 8) == 8
					||
						(this.enableOperation & 0x80) == 128) {
				// 仮想LDEV IDの予約を伴う場合.
				selectedItem = "COM_VIRTUAL_CONFIG_NOTSET";
				isEnableSpecifyRadio = true;
				isEnableNotSetRadio = true;
			} else {
				// 仮想LDEV IDの予約済.
				if ((this.enableOperation & 0x20) == 32){
					selectedItem = "COM_VIRTUAL_CONFIG_SPECIFY";
					isEnableSpecifyRadio = true;
					isEnableNotSetRadio = false;
				}else if ((this.enableOperation & 0x40) == 64){
					selectedItem = "COM_VIRTUAL_CONFIG_NOTSET";
					isEnableSpecifyRadio = false;
					isEnableNotSetRadio = true;
				}
			}
		}

		virtualConfigRadioModel.add("COM_VIRTUAL_CONFIG_SPECIFY");
		virtualConfigRadioModel.add("COM_VIRTUAL_CONFIG_NOTSET");
		virtualConfigRadioModel.setSelect(selectedItem);
		virtualConfigRadioModel.setEnable("COM_VIRTUAL_CONFIG_SPECIFY", isEnableSpecifyRadio);
		virtualConfigRadioModel.setEnable("COM_VIRTUAL_CONFIG_NOTSET", isEnableNotSetRadio);
		virtualConfigRadioModel.setDirtyAll();

	}

	private void makeEmulationTypeComboBoxDataModel(String selectedVirtualMngSet, String selectedVirtualConfig
											, SJctrComboBoxDataModel emuTypeSelectDataModel) {
		String selectedItem = "";
		boolean isEnable = false;

		// 一度全クリアして作成
		emuTypeSelectDataModel.removeAllItems();

		// The items are rebuilt from scratch on every call. The list is offered only under setting
		// 0 with SPECIFY, and always with the blank item selected.
		if (selectedVirtualMngSet.equals(String.valueOf(0))
				&& selectedVirtualConfig != null
				&& selectedVirtualConfig.equals("COM_VIRTUAL_CONFIG_SPECIFY")) {
			createEmulationTypeComboBoxDataModel(emuTypeSelectDataModel);
			selectedItem = "";
			isEnable = true;
		}
		emuTypeSelectDataModel.setSelection(selectedItem);
		emuTypeSelectDataModel.setEnable(isEnable);
		emuTypeSelectDataModel.setDirty();
	}

	/**
	 * エミュレーションタイプのコンボボックスデータモデル作成を行う.
	 *
	 * @param model
	 */
	private void createEmulationTypeComboBoxDataModel(SJctrComboBoxDataModel model){

		// The item values are the numeric codes that the info-setting builders parse with
		// Integer.parseInt and store as the virtual emulation type. The labels come from the
		// guidance table.
		model.addItem("");
		model.addItem(String.valueOf(659), getComUtility().getGuidance("OPEN3"));
		model.addItem(String.valueOf(664), getComUtility().getGuidance("OPEN8"));
		model.addItem(String.valueOf(665), getComUtility().getGuidance("OPEN9"));
		model.addItem(String.valueOf(663), getComUtility().getGuidance("OPENE"));
		model.addItem(String.valueOf(643), getComUtility().getGuidance("OPENK"));
		model.addItem(String.valueOf(576), getComUtility().getGuidance("OPENL"));
		model.addItem(String.valueOf(625), getComUtility().getGuidance("OPENV"));
	}

	private void makeCVSSettingsRadioButtonDataModel(String selectedVirtualMngSet, String selectedVirtualConfig
													, SJctrRadioButtonGroupDataModel cvsSettingRadio) {
		String selectedItem = "";
		boolean isEnableEnableRadio = false;
		boolean isEnableDisableRadio = false;

		// Both radios become selectable only under setting 0 with SPECIFY, and nothing is
		// preselected. The builders treat any value other than COM_CVS_SETTINGS_ENABLE as CVS off.
		if (selectedVirtualMngSet.equals(String.valueOf(0))
				&& selectedVirtualConfig != null
				&& selectedVirtualConfig.equals("COM_VIRTUAL_CONFIG_SPECIFY")) {
			selectedItem = "";
			isEnableEnableRadio = true;
			isEnableDisableRadio = true;
		}


		cvsSettingRadio.add("COM_CVS_SETTINGS_ENABLE");
		cvsSettingRadio.add("COM_CVS_SETTINGS_DISABLE");
		cvsSettingRadio.setSelect(selectedItem);
		cvsSettingRadio.setEnable("COM_CVS_SETTINGS_ENABLE", isEnableEnableRadio);
		cvsSettingRadio.setEnable("COM_CVS_SETTINGS_DISABLE", isEnableDisableRadio);
		cvsSettingRadio.setDirty();
	}

	private void makeNumOfConcatLdevTextBoxDataModel(String selectedVirtualMngSet, String selectedVirtualConfig
													, SJctrTextBoxDataModel numOfConcatLdevText) {
		String value = "";
		String min = "";
		String max = "";
		boolean isEnable = false;

		// The range is 1 to 36 only while the field is enabled; otherwise value, min and max are
		// all blank.
		if (selectedVirtualMngSet.equals(String.valueOf(0))
				&& selectedVirtualConfig != null
				&& selectedVirtualConfig.equals("COM_VIRTUAL_CONFIG_SPECIFY")) {
			value = "";
			min = "1";
			max = "36";
			isEnable = true;

		}
		numOfConcatLdevText.setValue(value);
		numOfConcatLdevText.setMin(min);
		numOfConcatLdevText.setMax(max);
		numOfConcatLdevText.setEnable(isEnable);
		numOfConcatLdevText.setDirty();
	}

	private void makeSSIDTextBoxDataModel(String selectedVirtualMngSet, String selectedVirtualConfig
            								, SJctrTextBoxDataModel ssidText) {
		String value = "";
		String min = "";
		String max = "";
		boolean isEnable = false;

		// The SSID is entered in hex between 0004 and FFFE, which is 4 to 65534 once parsed with
		// radix 16.
		if (selectedVirtualMngSet.equals(String.valueOf(0))
				&& selectedVirtualConfig != null
				&& selectedVirtualConfig.equals("COM_VIRTUAL_CONFIG_SPECIFY")) {
			value = "";
			min = "0004";
			max = "FFFE";
			isEnable = true;
		}
		ssidText.setValue(value);
		ssidText.setMin(min);
		ssidText.setMax(max);
		ssidText.setEnable(isEnable);
		ssidText.setDirty();
	}


	/**
	 * Switches the listeners of the management combo and of every selectable widget in the two
	 * dependent areas. The LDKC text box is left out, as it is never enabled.
	 */
	private void setEnableEventListner(boolean flg) {
		SJctrVirtualManageSettingDataModel virtualMngSetModel = getVirtualManageSettingDataModel();
		SJctrInitialVirtualLDEVIdDataModel virtualLdevIdModel = getInitialVirtualLDEVIdDataModel();
		SJctrVirtualConfigurationDataModel virtualConfigurationModel = getVirtualConfigurationDataModel();

		SJctrComboBoxDataModel virtualMngSetComboBoxModel = virtualMngSetModel.getVirtualManageSetComboBoxDataModel();
		SJctrComboBoxDataModel cuComboBoxModel = virtualLdevIdModel.getCuSelectDataModel();
		SJctrComboBoxDataModel devComboBoxModel = virtualLdevIdModel.getDevSelectDataModel();
		SJctrComboBoxDataModel intervalComboBoxModel = virtualLdevIdModel.getIntervalSelectDataModel();

		SJctrRadioButtonGroupDataModel virtualConfigRadioModel = virtualConfigurationModel.getVirtualConfigurationRadioDataModel();
		SJctrComboBoxDataModel emuTypeSelectDataModel = virtualConfigurationModel.getEmuTypeSelectDataModel();
		SJctrRadioButtonGroupDataModel cvsSettingRadio = virtualConfigurationModel.getCvsSettingRadioDataModel();
		SJctrTextBoxDataModel numOfConcatLdevText = virtualConfigurationModel.getNumOfConcatLdevTextDataModel();
		SJctrTextBoxDataModel ssidText = virtualConfigurationModel.getSsidTextDataModel();

		// 仮想構成管理設定.
		virtualMngSetComboBoxModel.setEnableListener(flg);

		// 仮想構成設定領域.
		virtualConfigRadioModel.setEnableListener(flg);
		emuTypeSelectDataModel.setEnableListener(flg);
		cvsSettingRadio.setEnableListener(flg);
		numOfConcatLdevText.setEnableListener(flg);
		ssidText.setEnableListener(flg);

		// 初期化時仮想LDEV ID指定領域.
		cuComboBoxModel.setEnableListener(flg);
		devComboBoxModel.setEnableListener(flg);
		intervalComboBoxModel.setEnableListener(flg);

	}

	@Override
	public boolean checkEndData() {
		// Turns the user's choices into one operation code and the edited LDEV list. It stores
		// them as a one-element confirm data list under the confirm data class key. An operation
		// code of 0 (no allowed bit matches the choice) reaches the default branch and throws.
		try{
			// 確認画面に設定する.
			SJctrEditVirtualManageSetConfirmData confirmData = new SJctrEditVirtualManageSetConfirmData();

			// 選択されたLDEV一覧.
			List<SJctrRsgLdevInfo> ldevInfoList = (List<SJctrRsgLdevInfo>)getCache("KEY_SELECTED_LDEV");

			// 可否判定結果から実際に実行する操作をセットする.
			int ope = getExecuteOperationCode();
			confirmData.setOperation(ope);

			// 操作に応じて、仮想LDEVの編集を実施する.
			List<SJctrRsgLdevInfo> basicDataList = new ArrayList<SJctrRsgLdevInfo>();
			// Operations that need no new values copy the entries, HUVM off and info removal keep
			// the current virtual ID, and the reserve and info-setting cases take IDs or values
			// from the screen.
			switch(ope){
			case 1:											// HUVM-On.
			case 16:										// 仮想LDEV ID解除.
			case 256:										// 仮想LDEV ID解除/仮想LDEV情報解除.
				basicDataList = SetBasicDataListOpeOther(ldevInfoList);
				break;
			case 2:											// HUVM-Off.
			case 64:										// 仮想LDEV情報解除.
				basicDataList = SetBasicDataListOpeNotSetLdevInfo(ldevInfoList);
				break;
			case 4:											// 仮想LDEV ID予約(HUVM-Off).
				basicDataList = SetBasicDataListOpeHuvmOffReserveId(ldevInfoList);
				break;
			case 8:											// 仮想LDEV ID予約.
				basicDataList = SetBasicDataListOpeReserveId(ldevInfoList);
				break;
			case 32:										// 仮想LDEV情報設定.
				basicDataList = SetBasicDataListOpeSetLdevInfo(ldevInfoList);
				break;
			case 128:										// 仮想LDEV ID予約/仮想LDEV情報設定.
				basicDataList = SetBasicDataListOpeReseveIdSetLdevInfo(ldevInfoList);
				break;
			default:
				SJctrLogUty.info(getClass().getName()
						, "checkEndData"
						, "Operation Number Invalid. Number = " + ope + ". Configurable operation =" + this.enableOperation);
				SJctrError err = new SJctrError(	207
												, 22
												, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// 編集する仮想 LDEV リストをソート.
			Collections.sort(basicDataList);

			confirmData.setEditVLdevInfoList(basicDataList);
			confirmData.setNeedData(this);
			List<SJctrEditVirtualManageSetConfirmData> confirmDataList = new ArrayList<SJctrEditVirtualManageSetConfirmData>();
			confirmDataList.add(confirmData);

			// プロキシに格納
			this.putCache(SJctrEditVirtualManageSetConfirmData.class, confirmDataList);

			// 変更チェック.
			SJctrRsgUtility.setFinishChangeCheck(this, false);
			return true;
    	}
		catch(SJcException e){
    		throw SJctrRsgUtility.convRsgLogicalErr(e, 107003);
    	}
	}

	/**
	 * 仮想LDEV ID予約/仮想LDEV情報設定の場合.
	 *
	 * @param ldevInfoList
	 * @return
	 */
	private List<SJctrRsgLdevInfo> SetBasicDataListOpeReseveIdSetLdevInfo(List<SJctrRsgLdevInfo> ldevInfoList) {
		// Reads emulation, CVS, concatenated LDEV count and SSID, takes one new virtual ID per
		// LDEV from getVLdevSttingList, and writes all of them plus info flag 1 into a new entry
		// per LDEV. The emulation selection and both texts must be numeric, because
		// Integer.parseInt and valueOf throw NumberFormatException on the blank item or empty
		// text.
		List<SJctrRsgLdevInfo> dataList = new ArrayList<SJctrRsgLdevInfo>();

		SJctrVirtualConfigurationDataModel vConfDataModel = getVirtualConfigurationDataModel();
		// エミュレーションタイプ.
		int iEmulation = Integer.parseInt(vConfDataModel.getEmuTypeSelectDataModel().getSelection());

		// 仮想CVS設定.
		String strCvs = vConfDataModel.getCvsSettingRadioDataModel().getSelect();
		boolean bCvs = false;
		if (strCvs.equals("COM_CVS_SETTINGS_ENABLE")) {
			bCvs = true;
		}

		// 連結 LDEV 数.
		int iNumOfConcatLdev = Integer.valueOf(vConfDataModel.getNumOfConcatLdevTextDataModel().getValue());
		// Counts of 1 or less are stored as 0: a count of 1 becomes 0 and a count of 4 stays 4.
		if (iNumOfConcatLdev <= 1) {
			iNumOfConcatLdev = 0;// 1 LDEV.
		}

		// SSID (16 進数文字列).
		int iSsid = Integer.parseInt(vConfDataModel.getSsidTextDataModel().getValue(), 16);

		// 選択された LDEV に対し、仮想 LDEV ID を設定してリスト化する.
		List<SJmoLdevIndex> vLdevIndexList = getVLdevSttingList(ldevInfoList);

		// getVLdevSttingList either adds one ID per LDEV or throws, so the sizes are expected to
		// match. A mismatch is still reported with the generic error.
		if (ldevInfoList.size() != vLdevIndexList.size()){
			SJctrError err = new SJctrError( 207
					, 22
					, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		for (int i = 0; i < ldevInfoList.size(); i++) {
			// Entries and virtual IDs are paired by position, so the i-th LDEV gets the i-th
			// assigned ID.
			SJctrRsgLdevInfo info = new SJctrRsgLdevInfo (ldevInfoList.get(i));
			// ①仮想LDEV IDの変更
			info.getVLDEV().setVirtualLdev(vLdevIndexList.get(i));
			// ②VDKC番号は不変
			// ③LDEV IDは不変
			// ④仮想LDEV情報の状態は有効
			info.getVLDEV().setSVInfflag((short) 1);

			// ⑤エミュレーションタイプ
			info.getVLDEV().setIVEmulation(iEmulation);

			// ⑥仮想CVS設定
			info.getVLDEV().setVCvs(bCvs);

			// ⑦仮想LDEV数
			// > A value of 0 or 1 indicates a 1-to-1 mapping between the actual LDEV and the virtual LDEV.
			// > A value of 2 to 36 indicates a 1-to-n mapping between the actual LDEV and the virtual LDEVs.
			info.getVLDEV().setByVLuse((byte)iNumOfConcatLdev);

			// ⑧SSID
			info.getVLDEV().setIVSsid(iSsid);

			// 編集対象ＬＤＥＶ情報を格納.
			dataList.add(info);
		}

		return dataList;
	}

	/**
	 * 仮想LDEV情報解除 / HUVM-Off の場合.
	 * @param ldevInfoList
	 * @return
	 */
	private List<SJctrRsgLdevInfo> SetBasicDataListOpeNotSetLdevInfo(List<SJctrRsgLdevInfo> ldevInfoList) {
		// Used for HUVM off and for info removal. Only the virtual ID is set here, to the LDEV's
		// current one; the other fields come from the SJctrRsgLdevInfo constructor.
		List<SJctrRsgLdevInfo> dataList = new ArrayList<SJctrRsgLdevInfo>();

		// 選択された LDEV を１つずつ確認.
		for (SJctrRsgLdevInfo ldevInfo : ldevInfoList) {
			SJctrRsgLdevInfo info = new SJctrRsgLdevInfo(ldevInfo);

			// ①現在の仮想LDEV IDを設定
			SJmoHUVMVirtualLdev vLdevInfo = ldevInfo.getVLDEV();
			info.getVLDEV().setVirtualLdev(vLdevInfo.getVirtualLdev());

			// 編集対象ＬＤＥＶ情報を格納.
			dataList.add(info);
		}
		return dataList;
	}

	/**
	 * 仮想LDEV ID予約の場合.
	 *
	 * @param ldevInfoList
	 * @return
	 */
	private List<SJctrRsgLdevInfo> SetBasicDataListOpeReserveId(List<SJctrRsgLdevInfo> ldevInfoList) {
		// Only the virtual ID changes. Pairing by position and the size check work as in the
		// reserve-and-set case, but the info fields are not touched.
		List<SJctrRsgLdevInfo> dataList = new ArrayList<SJctrRsgLdevInfo>();

		// 選択された LDEV に対し、仮想 LDEV ID を設定してリスト化する.
		List<SJmoLdevIndex> vLdevIndexList = getVLdevSttingList(ldevInfoList);

		if (ldevInfoList.size() != vLdevIndexList.size()) {
			SJctrLogUty.info(getClass().getName(), "SetBasicDataListOpeReserveId", "Different size.");
			SJctrError err = new SJctrError( 207
					, 22
					, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		for (int i = 0; i < ldevInfoList.size(); i++) {
			SJctrRsgLdevInfo info = new SJctrRsgLdevInfo(ldevInfoList.get(i));

			// ①仮想LDEV IDの変更
			info.getVLDEV().setVirtualLdev(vLdevIndexList.get(i));

			// ②VDKC番号は不変
			// ③LDEV IDは不変
			// ④仮想LDEV情報の状態は不変
			// ⑤～⑧仮想LDEV情報は不変

			// 編集対象ＬＤＥＶ情報を格納.
			dataList.add(info);
		}

		return dataList;
	}

	/**
	 * 選択された値から、VLDEV を生成して返す.
	 *
	 * @param ldevInfoList
	 * @return
	 */
	private List<SJmoLdevIndex> getVLdevSttingList(List<SJctrRsgLdevInfo> ldevInfoList) {
		// 割り当てる vLDEV リスト.
		List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();

		// 仮想 LDEV ID の LDKC:CU:DEV のテキストボックス.
		SJctrInitialVirtualLDEVIdDataModel vLDEVIdDataModel = getInitialVirtualLDEVIdDataModel();

		// LDKC, CU and DEV come from the ID area as hex and are parsed with radix 16, while the
		// interval combo is decimal. The LDKC value is written unchanged into every assigned ID.
		int iVInitDkc = Integer.parseInt(vLDEVIdDataModel.getLdkcTextDataModel().getValue(), 16);
		int iVInitCu = Integer.parseInt(vLDEVIdDataModel.getCuSelectDataModel().getSelection(), 16);
		int iVInitLdev = Integer.parseInt(vLDEVIdDataModel.getDevSelectDataModel().getSelection(), 16);

		// 間隔
		int iInterval = Integer.valueOf(vLDEVIdDataModel.getIntervalSelectDataModel().getSelection());

		// 間隔を１増やす.
		iInterval++;

		// 仮想ストレージマシン上で使用されている仮想LDEV-IDリスト.
		SJmoHUVMvboxIndex vBoxIndex = ldevInfoList.get(0).getVLDEV().getVBoxIndex();
		Set<Integer> useVLdevIndexList = SJctrRsgUtility.createUseVLdevIndexListVdkc(this, vBoxIndex);

		// 最初の LDEV のインデックスを baseCuLdev に設定.
		int baseCuLdev = getCuLdev(iVInitCu, iVInitLdev);
		// The step is interval + 1, so an interval of 0 gives consecutive IDs. Starting one step
		// back makes the first getNextIndex call return the chosen start itself if it is free.
		// Example: start index s with interval 2 gives step 3, base s - 3, and then s, s + 3, s +
		// 6 unless used IDs force a skip.
		baseCuLdev -= iInterval;

		int assinLdevNum = 0;
		for (int i=0; i < ldevInfoList.size(); i++) {
			baseCuLdev = getNextIndex(baseCuLdev, iInterval, useVLdevIndexList, ldevInfoList.get(i));
			if (baseCuLdev == -1) {
				// Counts the LDEVs still without an ID, including the current one, for the
				// message: 5 LDEVs with 3 already assigned gives 2.
				int restLdevNum = ldevInfoList.size() - assinLdevNum;
				String[] msgArgument = {Integer.toString(restLdevNum)};
				SJctrLogUty.info(getClass().getName(),
						"getVLdevSttingList",
						"Selected ldev can not assign virtual LDEV ID.");
				SJctrError err = new SJctrError( 207
						, 22
						, 205120);
				err.setMsgArgument(msgArgument);
				SJcException exp = err.createException();
				throw exp;
			}

			assinLdevNum++;

			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setSLdkc((short)iVInitDkc);
			// Splits the flat index back into CU and DEV, the inverse of getCuLdev. DEV is the
			// remainder and CU the quotient after dividing by NUM_MAX_LDEV_CU + 1.
			iVInitLdev = baseCuLdev % (SJmoDataMacro_IF.NUM_MAX_LDEV_CU + 1);
			ldevIndex.setSCu(	(short)(baseCuLdev / (SJmoDataMacro_IF.NUM_MAX_LDEV_CU + 1)) );
			ldevIndex.setSLdev((short)iVInitLdev);

			ldevIndexList.add(ldevIndex);
		}
		return ldevIndexList;
	}

	/**
	 * 次の仮想ＬＤＥＶ番号を返す.
	 *
	 * 使用済みの仮想LDEV IDを飛ばす。
	 * VDKC番号が0の場合は、実LDEVと同じIDも飛ばす。
	 *
	 * @param baseIndex				前回の番号
	 * @param interval				間隔
	 * @param usedVLdevIndexList	アサイン不可能リスト(割り当てた番号を追加する)
	 * @param truthLdev				対象のLDEV情報
	 * @return	次の番号。割り当てできない場合は -1.
	 */
	private static int getNextIndex(int baseIndex, int interval, Set<Integer> usedVLdevIndexList, SJctrRsgLdevInfo truthLdev) {

		// When isVdkcNumberNotZero is true, any unused index is accepted. Otherwise the LDEV's own
		// CU:LDEV index is skipped as well.
		boolean bDefaultVdkc = SJctrRsgUtility.isVdkcNumberNotZero(truthLdev.getVLDEV());

		// Advances by the whole interval first, then scans upward one index at a time past used or
		// excluded indexes. Gaps are therefore counted from the index actually returned: with step
		// 2 and base 10, a used 12 yields 13, and the next call starts from 15.
		baseIndex += interval;

		// An index past NUM_MAX_VIRTUAL_LDEV_LDKC means the LDKC has no room left. -1 signals this
		// failure to both callers.
		if (baseIndex > SJmoDataMacro_IF.NUM_MAX_VIRTUAL_LDEV_LDKC) {
			return -1;
		}

		for (int i = 0; i <= SJmoDataMacro_IF.NUM_MAX_VIRTUAL_LDEV_LDKC; i++) {

			if (!usedVLdevIndexList.contains(baseIndex)) {
				if (bDefaultVdkc) {
					break;
				} else {
					int truthIndev = getCuLdev(truthLdev.getSCu(), truthLdev.getSLdev());

					if (truthIndev != baseIndex) {
						break;
					}
				}
			}

			baseIndex++;
			if (baseIndex > SJmoDataMacro_IF.NUM_MAX_VIRTUAL_LDEV_LDKC) {
				baseIndex = -1;
				break;
			}
		}
		if (baseIndex != -1) {
			// The chosen index is recorded in the caller's set, so later calls within the same
			// assignment pass cannot return it again.
			usedVLdevIndexList.add(baseIndex);
		}

		return baseIndex;
	}

	/**
	 * CU番号とLDEV番号から通し番号を返す.
	 *
	 * @param cu
	 * @param ldev
	 * @return
	 */
	public static int getCuLdev(int cu, int ldev) {
		// Flattens CU and LDEV into one index with NUM_MAX_LDEV_CU + 1 LDEVs per CU, so CU 1 LDEV
		// 0 directly follows the last LDEV of CU 0.
		return cu * (SJmoDataMacro_IF.NUM_MAX_LDEV_CU + 1) + ldev;
	}

	/**
	 * 仮想LDEV情報設定の場合.
	 *
	 * @param ldevInfoList
	 * @return
	 */
	private List<SJctrRsgLdevInfo> SetBasicDataListOpeSetLdevInfo(List<SJctrRsgLdevInfo> ldevInfoList) {
		// Same field handling as the reserve-and-set case, but each LDEV keeps its current virtual
		// ID. No IDs are assigned, so no size check is needed.
		List<SJctrRsgLdevInfo> dataList = new ArrayList<SJctrRsgLdevInfo>();

		SJctrVirtualConfigurationDataModel vConfDataModel = getVirtualConfigurationDataModel();
		// エミュレーションタイプ.
		int iEmulation = Integer.parseInt(vConfDataModel.getEmuTypeSelectDataModel().getSelection());

		// 仮想CVS設定.
		String strCvs = vConfDataModel.getCvsSettingRadioDataModel().getSelect();
		boolean bCvs = false;
		if (strCvs.equals("COM_CVS_SETTINGS_ENABLE")) {
			bCvs = true;
		}

		// 連結 LDEV 数.
		int iNumOfConcatLdev = Integer.valueOf(vConfDataModel.getNumOfConcatLdevTextDataModel().getValue());
		if (iNumOfConcatLdev <= 1) {
			iNumOfConcatLdev = 0;
		}

		// SSID (16 進数文字列).
		int iSsid = Integer.parseInt(vConfDataModel.getSsidTextDataModel().getValue(), 16);

		for (SJctrRsgLdevInfo ldevInfo : ldevInfoList) {
			SJctrRsgLdevInfo info = new SJctrRsgLdevInfo(ldevInfo);
			SJmoHUVMVirtualLdev vLdevInfo = ldevInfo.getVLDEV();
			info.getVLDEV().setVirtualLdev(vLdevInfo.getVirtualLdev());
			info.getVLDEV().setSVInfflag((short) 1);
			info.getVLDEV().setIVEmulation(iEmulation);
			info.getVLDEV().setVCvs(bCvs);
			info.getVLDEV().setByVLuse((byte) iNumOfConcatLdev);
			info.getVLDEV().setIVSsid(iSsid);

			// 編集対象ＬＤＥＶ情報を格納.
			dataList.add(info);
		}

		return dataList;
	}

	/**
	 * 仮想LDEV ID予約(HUVM-Off)の場合.
	 *
	 * @param ldevInfoList
	 * @return
	 */
	private List<SJctrRsgLdevInfo> SetBasicDataListOpeHuvmOffReserveId(List<SJctrRsgLdevInfo> ldevInfoList) {
		// Passing the selected entry to setVirtualLdev makes the real LDEV's index the virtual ID.
		// That is why isEnableReserveVirtualLdevIDHuvmOff tested exactly those indexes for use.
		List<SJctrRsgLdevInfo> dataList = new ArrayList<SJctrRsgLdevInfo>();

		// 選択された LDEV を１つずつ確認.
		for (SJctrRsgLdevInfo ldevInfo : ldevInfoList) {
			SJctrRsgLdevInfo info = new SJctrRsgLdevInfo(ldevInfo);

			// ①実LDEVの ID を仮想LDEV IDとして設定
			info.getVLDEV().setVirtualLdev(ldevInfo);

			// ②VDKC番号は不変
			// ③LDEV IDは不変
			// ④仮想LDEV情報の状態は不変
			// ⑤～⑧仮想LDEV情報は不変

			// 編集対象ＬＤＥＶ情報を格納.
			dataList.add(info);
		}

		return dataList;
	}

	/**
	 * LDEV情報をそのままコピーする操作の場合.
	 *
	 * @param ldevInfoList
	 * @return
	 */
	private List<SJctrRsgLdevInfo> SetBasicDataListOpeOther(List<SJctrRsgLdevInfo> ldevInfoList) {
		// Used for HUVM on, ID release, and release together with info removal. These need no
		// values from the screen, so each entry is only rebuilt from its source.
		List<SJctrRsgLdevInfo> ldevList = new ArrayList<SJctrRsgLdevInfo>();

		for (SJctrRsgLdevInfo ldevInfo : ldevInfoList) {
			SJctrRsgLdevInfo info = new SJctrRsgLdevInfo(ldevInfo);
			ldevList.add(info);
		}
		return ldevList;
	}

	private int getExecuteOperationCode() {

		int ret = 0;

		SJctrVirtualManageSettingDataModel virtualMngSetModel = getVirtualManageSettingDataModel();
		SJctrComboBoxDataModel virtualMngSetcomboBoxModel = virtualMngSetModel.getVirtualManageSetComboBoxDataModel();
		String selectedVirtualMngSet = virtualMngSetcomboBoxModel.getSelection();

		// Chooses the handler by combo value 0, 1 or 2. The blank item or any other value leaves
		// 0, which checkEndData rejects.
		if (selectedVirtualMngSet.equals(String.valueOf(0))) {
			ret = getEnableCaseExecuteOperationCode();

		}else if (selectedVirtualMngSet.equals(String.valueOf(1))) {
			ret = getEnableNotSetCaseExecuteOperationCode();

		}else if (selectedVirtualMngSet.equals(String.valueOf(2))) {
			ret = getDisableCaseExecuteOperationCode();

		}

		return ret;
	}

	private int getEnableCaseExecuteOperationCode() {
		int ret = 0;
	    SJctrVirtualConfigurationDataModel virtualConfigurationModel = getVirtualConfigurationDataModel();
	    SJctrRadioButtonGroupDataModel virtualConfigRadioModel = virtualConfigurationModel.getVirtualConfigurationRadioDataModel();

	    // 選択されたラジオボタンの値.
	    String selectedVirtualConfig = "";
	    // Without a radio model the selection stays empty, and the result is 0.
	    if (virtualConfigRadioModel != null) {
	    	selectedVirtualConfig = virtualConfigRadioModel.getSelect();
	    }

	    // Under SPECIFY, setting info (0x20) wins over reserve-and-set (0x80); under NOTSET,
	    // reserving (8) wins over info removal (0x40). Example: 0x88 gives 128 with SPECIFY and 8
	    // with NOTSET.
	    if (selectedVirtualConfig.equals("COM_VIRTUAL_CONFIG_SPECIFY")) {
		    if ((enableOperation & 0x20) == 32) {
		    	ret = 32;
		    }
		    else if ((enableOperation & 0x80) == 128) {
		    	ret = 128;
		    }

	    }else if (selectedVirtualConfig.equals("COM_VIRTUAL_CONFIG_NOTSET")) {
		    if ((enableOperation & 8) == 8) {
		    	ret = 8;
		    }
		    else if ((enableOperation & 0x40) == 64) {
		    	ret = 64;
		    }
	    }

	    return ret;
	}

	private int getEnableNotSetCaseExecuteOperationCode() {

		int ret = 0;

	    // HUVM-On.
	    if ((enableOperation & 1) == 1) {
	    	ret = 1;
	    }
	    // 仮想LDEV ID解除.
	    else if ((enableOperation & 0x10) == 16) {
	    	ret = 16;
	    }
	    // 仮想LDEV ID解除/仮想LDEV情報解除.
	    else if ((enableOperation & 0x100) == 256) {
	    	ret = 256;
	    }

	    return ret;
	}

	private int getDisableCaseExecuteOperationCode() {

		int ret = 0;

	    // HUVM off is chosen before the HUVM-off reservation if both bits are set.
	    if ((enableOperation & 2) == 2) {
	    	ret = 2;
	    }
	    else if ((enableOperation & 4) == 4) {
	    	ret = 4;
	    }

	    return ret;

	}

	/**
	 * Each cast assumes the model type registered under the same key in initDataModel.
	 */
	private SJctrVirtualManageSettingDataModel getVirtualManageSettingDataModel() {
		return ((SJctrVirtualManageSettingDataModel)getDataObjectModel("COM_VIRTUAL_MANAGE_SET_AREA"));
	}

	private SJctrInitialVirtualLDEVIdDataModel getInitialVirtualLDEVIdDataModel() {
		return ((SJctrInitialVirtualLDEVIdDataModel)getDataObjectModel("COM_INIT_VIRTUAL_LDEV_AREA"));
	}

	private SJctrVirtualConfigurationDataModel getVirtualConfigurationDataModel() {
		return ((SJctrVirtualConfigurationDataModel)getDataObjectModel("COM_VIRTUAL_CONFIG_AREA"));
	}

}
