/*
 * Input screen of the command-device editing wizard. The screen's controller calls the methods
 * below in order: checkStartData needs a cached selection of LDEV indexes. checkConstructData
 * resolves each index against the cached LDEV detail list and presets four enable/disable radio
 * groups from the first LDEV. checkEndData writes the chosen flags into one
 * SJctrLdevDetailLUSEInfo per LDEV and caches them for the confirm and apply steps. getModelDirect
 * adds the LDEV detail and LUSE queries to the base set.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * コマンドデバイス編集ウィザードの入力画面コントローラ。<br>
 * 選択 LDEV(SJctrEditCommandDeviceSelectLdev のクラス名のキー)に対し、コマンドデバイス・
 * セキュリティ・ユーザ認証・デバイスグループ定義の有効/無効を選び、変更後の LDEV 詳細を
 * SJctrEditCommandDeviceLdevDetail のキーで確認画面/適用に渡す。
 */
public class SJctrEditCommandDevicesDC extends SJctrWizardDataController {

	/** 画面ID (確認画面 17827599 の 14 前) */
	protected static final int DISP_ID = 17827585;
	/** 各項目のラジオボタンのキー */
	public static final String KEY_CMDDEV = "COM_CMDDEV";
	/**
	 * Radio keys for command-device security, user authentication and device-group definition, in
	 * the same order as the values read in checkConstructData.
	 */
	public static final String KEY_CMDDEVSEC = "COM_CMDDEVSEC";
	public static final String KEY_USERAUTH = "COM_USERAUTH";
	public static final String KEY_DEVGRP = "COM_DEVGRP";
	/** 有効/無効の選択肢 */
	public static final String KEY_ENABLE = "COM_ENABLE";
	public static final String KEY_DISABLE = "COM_DISABLE";
	/** LDEV が見つからない時のエラー(確認画面と同じ) */
	private static final int ERR_DATA = SJctrEditCommandDevicesConfirmDC.EDITCMDDEVCONFIRM_ERR1;

	/**
	 * The order here must match the values array in checkConstructData, since the two are paired
	 * by index.
	 */
	private static final String[] KEYS = { KEY_CMDDEV, KEY_CMDDEVSEC, KEY_USERAUTH, KEY_DEVGRP };

	/**
	 * Filled by checkConstructData. checkEndData builds its output from this list, so the
	 * construct step has to run first.
	 */
	private List<SJmoLdevDetail> targets = new ArrayList<SJmoLdevDetail>();

	public SJctrEditCommandDevicesDC() throws SJcException {
		super(DISP_ID);
		// Each key gets its own radio group offering the same two choices, enable and disable.
		for (String key : KEYS) {
			SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
			radio.add(KEY_ENABLE);
			radio.add(KEY_DISABLE);
			addDataObjectModel(key, radio);
		}
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", SJctrEditCommandDevicesSubWizard.TITLE);
	}

	@Override
	public boolean checkStartData() {
		// An empty or missing selection stops the wizard with error 10, 22 and the confirm
		// screen's error code.
		List<?> sel = getCache(SJctrEditCommandDeviceSelectLdev.class.getName());
		if (sel == null || sel.isEmpty()) {
			throw new SJctrError(10, 22, ERR_DATA).createException();
		}
		return true;
	}

	/** 選択 LDEV の詳細を探し、先頭 LDEV の設定を初期値にする */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		List<?> sel = getCache(SJctrEditCommandDeviceSelectLdev.class.getName());
		List all = getCache(SJmoGetLdevDetail.class);
		if (all == null) {
			throw new SJctrError(10, 22, ERR_DATA).createException();
		}
		targets = new ArrayList<SJmoLdevDetail>();
		for (Object o : sel) {
			// Collections.binarySearch requires the LDEV detail list to be sorted in the order
			// used to compare against SJmoLdevIndex. A negative result means the LDEV was not
			// found, and any single miss fails the whole step.
			int pos = Collections.binarySearch(all, (SJmoLdevIndex) o);
			if (pos < 0) {
				throw new SJctrError(10, 22, ERR_DATA).createException();
			}
			targets.add((SJmoLdevDetail) all.get(pos));
		}
		// Safe only because checkStartData has already rejected an empty selection. With several
		// LDEVs, only the first one's settings become the defaults.
		SJmoLdevDetail first = targets.get(0);
		boolean[] values = { first.getbLUPathCmdDev(), first.getbLUPathCmdDevSec(), first.getbCmdDevAuth(),
				first.getbDevGrpDefine() };
		for (int i = 0; i < KEYS.length; i++) {
			radio(KEYS[i]).setSelect(values[i] ? KEY_ENABLE : KEY_DISABLE);
		}
		return true;
	}

	private SJctrRadioButtonGroupDataModel radio(String key) {
		return (SJctrRadioButtonGroupDataModel) getDataObjectModel(key);
	}

	private boolean isEnable(String key) {
		return KEY_ENABLE.equals(radio(key).getSelect());
	}

	/** 選んだ設定を各 LDEV の写しに入れてキャッシュする(コマンドデバイスを無効にすれば他も無効) */
	@Override
	public boolean checkEndData() {
		// If the command device is disabled, all three dependent flags are forced off. For
		// example, disabling the command device while user authentication is enabled still sets
		// bCmdDevAuth to false.
		boolean cmdDev = isEnable(KEY_CMDDEV);
		List<SJctrLdevDetailLUSEInfo> list = new ArrayList<SJctrLdevDetailLUSEInfo>(targets.size());
		for (SJmoLdevDetail ldev : targets) {
			// A new info object is built for each LDEV, and the flags are set on it rather than on
			// the cached detail.
			SJctrLdevDetailLUSEInfo info = new SJctrLdevDetailLUSEInfo(ldev);
			info.setbLUPathCmdDev(cmdDev);
			info.setbLUPathCmdDevSec(cmdDev && isEnable(KEY_CMDDEVSEC));
			info.setbCmdDevAuth(cmdDev && isEnable(KEY_USERAUTH));
			info.setbDevGrpDefine(cmdDev && isEnable(KEY_DEVGRP));
			list.add(info);
		}
		// Cached under the SJctrEditCommandDeviceLdevDetail class, which is the key the confirm
		// and apply steps read.
		putCache(SJctrEditCommandDeviceLdevDetail.class, list);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF[] kinds = { new SJmoGetLdevDetail(), new SJmoGetLdevLuseInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			// Each kind is queried with an empty search-term list. SJmoGetLdevDetail is also the
			// class used as the cache key in checkConstructData.
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
