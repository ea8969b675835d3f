package lanvivan.sn2.controller.topwindow.port.iscsi.port.iscsitargets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryActionModel;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.addiscsihosts.SJctrAddHostsIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsSelectIT;
import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers.SJctrAddChapUsersSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets.SJctrDeleteIscsiTargetsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets.SJctrEditIscsiTargetsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers.SJctrRemoveChapTargetUsersSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI ポート画面の「iSCSI ターゲット」タブのデータコントローラです。<br>
 * 選択中ポートの iSCSI ターゲットを一覧表示し、アクションメニュー(ホストグループ/iSCSI ターゲット
 * 一覧と同じメニュー)から iSCSI ターゲットの作成・編集・削除、LUN 割り当て、ホスト追加、
 * 交替パス作成、CHAP ユーザの追加・削除のウィザードを開きます。
 */
public class SJctrPortIscsiTargetsDC extends SJctrPortSelectDC {

	public static final int DISP_ID = 1826;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

	public SJctrPortIscsiTargetsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * サマリー、iSCSI ターゲット一覧、アクションメニューを登録します。
	 */
	protected void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrIscsiPortSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrPortIscsiTargetsTableModel());
		addDataObjectModel(KEY_ACTION_MENU2, new SJctrIscsiPortSummaryActionModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrHostGroupActionMenuModel());
	}

	/**
	 * アクションメニューの通知(ホストグループ/iSCSI ターゲット一覧と同じ通知)を処理に結び付けます。
	 */
	private void initListener() {
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_CREATEIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openWizard(SJctrCreateIscsiTargetsSubWizard.class, SJctrPortHostGroupTableKey.class.getName(),
						new ArrayList<Object>(getSelectedTargets()));
			}
		});
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_EDITIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openTargetInfoWizard(SJctrEditIscsiTargetsSubWizard.class, false);
			}
		});
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_DELETEISCSITARGETS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openTargetInfoWizard(SJctrDeleteIscsiTargetsSubWizard.class, true);
			}
		});
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_ADDCHAPUSER, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openTargetInfoWizard(SJctrAddChapUsersSubWizard.class, false);
			}
		});
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_DELETECHAPUSER, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openTargetInfoWizard(SJctrRemoveChapTargetUsersSubWizard.class, false);
			}
		});
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_ADDHOST, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<SJctrPortHostGroupTableKey> rows = getSelectedTargets();
				if (rows.isEmpty()) {
					getLogUty().putlog("makeAddHosts", "not selected");
					return;
				}
				openWizard(SJctrAddHostsIscsiSubWizard.class, SJctrPortHostGroupTableKey.class.getName(),
						new ArrayList<Object>(rows));
			}
		});
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_MAP_LUNS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<Object> itList = new ArrayList<Object>();
				for (SJctrPortHostGroupTableKey row : getSelectedTargets()) {
					SJmoIscsiTargetInfo itInfo = row.getIscsiTargetInfo();
					SJmoIscsiTargetIndex itIndex = new SJmoIscsiTargetIndex();
					itIndex.setSPort(itInfo.getSPort());
					itIndex.setSIscsiTarget(itInfo.getSIscsiTarget());
					itList.add(itIndex);
				}
				openWizard(SJctrMapLUNsSubWizard.class, "KEY_SELECT_IT_INDEX", itList);
			}
		});
		addMessageEventListener(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_CREATEALTPATHS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<SJctrPortHostGroupTableKey> rows = getSelectedTargets();
				if (rows.isEmpty()) {
					getLogUty().putlog("makeCreateAltPaths", "not selected");
					return;
				}
				// 先頭行の iSCSI ターゲットのみを対象とする
				SJctrPortHostGroupTableKey row = rows.get(0);
				SJctrCreateAltPathsSelectIT selectIT = new SJctrCreateAltPathsSelectIT();
				selectIT.setSPort(row.getPortIscsiTargetInfo().getSPort());
				ArrayList alPortIscsiTarget = new ArrayList();
				alPortIscsiTarget.add(row.getIscsiTargetInfo());
				selectIT.setAlPortIscsiTarget(alPortIscsiTarget);
				List<Object> selectList = new ArrayList<Object>(1);
				selectList.add(selectIT);
				openWizard(SJctrCreateAltPathsSubWizard.class, SJctrCreateAltPathsSelectIT.class.getName(), selectList);
			}
		});
	}

	/**
	 * 一覧で選択中の iSCSI ターゲット行を取得します。
	 */
	private List<SJctrPortHostGroupTableKey> getSelectedTargets() {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		List<SJctrPortHostGroupTableKey> ret = new ArrayList<SJctrPortHostGroupTableKey>();
		for (Object row : table.getSelectedRowData()) {
			if (row instanceof SJctrPortHostGroupTableKey && !((SJctrPortHostGroupTableKey) row).isFibre()) {
				ret.add((SJctrPortHostGroupTableKey) row);
			}
		}
		return ret;
	}

	/**
	 * 選択中の iSCSI ターゲット情報を渡してウィザードを開きます。未選択なら開きません。
	 * @param wizard ウィザード
	 * @param copy true: iSCSI ターゲット情報の複製を渡す
	 */
	private void openTargetInfoWizard(Class<? extends SJctrSubWizard> wizard, boolean copy) {
		List<SJctrPortHostGroupTableKey> rows = getSelectedTargets();
		if (rows.isEmpty()) {
			getLogUty().putlog("openTargetInfoWizard", "not selected");
			return;
		}
		List<Object> itList = new ArrayList<Object>(rows.size());
		for (SJctrPortHostGroupTableKey row : rows) {
			SJmoIscsiTargetInfo itInfo = row.getIscsiTargetInfo();
			if (copy) {
				try {
					itInfo = (SJmoIscsiTargetInfo) itInfo.clone();
				} catch (CloneNotSupportedException e) {
					// 複製できない場合は元の情報を渡す
				}
			}
			itList.add(itInfo);
		}
		openWizard(wizard, SJctrHostGroupDC.KEY_SELECTED_ISCSI_TARGETS, itList);
	}

	private void openWizard(Class<? extends SJctrSubWizard> wizard, String key, List<Object> list) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(key, list);
		SJctrRelatedDispDataObject wizardRelated = createWizard(wizard, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * ポート属性情報も取得します(ポート種別の判定に使用)。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetPortAttributeInfo(), null, null);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}
}
