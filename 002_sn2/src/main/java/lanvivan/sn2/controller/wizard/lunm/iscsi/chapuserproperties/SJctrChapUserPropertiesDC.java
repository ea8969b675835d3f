/*
 * Shows one CHAP user in a read-only dialog with its name, its port and the iSCSI targets assigned
 * to it. The constructor registers the target table and a footer with only a close button.
 * checkStartData rejects a missing or empty selection, so checkConstructData can read the first
 * selected user without a null check. checkConstructData finds the port's display name, resolves
 * each of the user's target indexes to full target info, and loads the sorted targets into the
 * table. getModelDirect requests port detail and port iSCSI target info, the two kinds of data
 * checkConstructData reads through SJctrIscsiUtility.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.chapuserproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * CHAP ユーザのプロパティダイアログ(ホストのプロパティダイアログと同じ作り)。<br>
 * KEY_SELECTED_CHAP_USERS の先頭の CHAP ユーザについて、名前・ポート・割り当てられた iSCSI ターゲットを表示する。
 */
public class SJctrChapUserPropertiesDC extends SJctrDialogDataController {

	/** ダイアログID (ホストのプロパティ 34664548 の隣: 値は推定) */
	private static final int DISP_ID = 34664549;
	private static final String DISP_TITLE = "CHAP_USER_PROPERTIES";

	private static final String KEY_SUMMARY_USER_NAME = "COM_USER_NAME";
	private static final String KEY_SUMMARY_PORT_ID = "COM_PORT_ID";
	private static final String KEY_SUMMARY_TARGET_NUM = "COM_NUMBER_OF_ISCSI_TARGETS";
	private static final String KEY_TABLE_ISCSI_TARGETS = "COM_TABLE_ISCSI_TARGETS";
	public static final String KEY_SELECTED_CHAP_USERS = "KEY_SELECTED_CHAP_USERS";

	/**
	 * The host properties table model is reused here to hold the iSCSI target rows for the
	 * selected CHAP user.
	 */
	private final SJctrHostPropertiesTableModel table = new SJctrHostPropertiesTableModel();

	public SJctrChapUserPropertiesDC() throws SJcException {
		super(DISP_ID);
		// Paging is off, so every assigned target appears in one list.
		table.setPaging(false);
		addDataObjectModel(KEY_TABLE_ISCSI_TARGETS, table);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@Override
	public boolean checkStartData() {
		// A null cache entry and an empty list are both rejected; the method throws error
		// 12/22/107001 rather than returning false.
		List<?> users = getCache(KEY_SELECTED_CHAP_USERS);
		if (users == null || users.isEmpty()) {
			logUty.putlog("checkStartData", "CHAP user list data is null or empty.");
			throw new SJctrError(12, 22, 107001).createException();
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		try {
			// Only the first selected user is shown, and any further users in the selection are
			// ignored.
			SJmoChapUserInfo user = (SJmoChapUserInfo) getCache(KEY_SELECTED_CHAP_USERS).get(0);
			List<SJmoPortIscsiTargetInfo> portIscsiList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);
			List<SJmoPortDetail> portDetailList = SJctrIscsiUtility.getSJmoPortDetailList(this);

			getManageData().setData(KEY_SUMMARY_USER_NAME, user.getStrUserName());
			// "-" stays as the port name when no port detail has the same port as the user.
			String portName = "-";
			for (SJmoPortDetail port : portDetailList) {
				if (port.getSPort() == user.getSPort()) {
					portName = port.getStrPortDisplayName();
					break;
				}
			}
			getManageData().setData(KEY_SUMMARY_PORT_ID, portName);

			List<SJmoIscsiTargetInfo> targets = new ArrayList<SJmoIscsiTargetInfo>();
			List<SJmoIscsiTargetIndex> indexList = user.getAlIscsiTargets();
			// A null target index list is treated as no targets, so the dialog shows a count of 0
			// and an empty table.
			if (indexList != null) {
				for (SJmoIscsiTargetIndex index : indexList) {
					SJmoIscsiTargetInfo target = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portIscsiList, index);
					if (target != null) {
						targets.add(target);
					}
				}
				// ホストのプロパティと同じく、見つからないターゲットがあれば表示しない
				if (indexList.size() != targets.size()) {
					getLogUty().putlog("checkConstructData", "No iSCSI Target in the list.");
					throw SJctrIscsiUtility.makeException(206513);
				}
			}
			// The count shown is the number of resolved targets, written as a decimal string.
			getManageData().setData(KEY_SUMMARY_TARGET_NUM, SJctrComUtility.toDecString(targets.size()));
			// Sorting by alias happens before the list is handed to the table, so the rows follow
			// the comparator's order.
			Collections.sort(targets, new SJctrIscsiTargetAliasComparator());
			table.setBasicDataList(targets);
		} catch (SJcException e) {
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107002);
		}
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// One unfiltered request (null second argument and an empty search term list) is added for
		// each of the two kinds, on top of the requests the parent returns.
		SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortIscsiTargetInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
