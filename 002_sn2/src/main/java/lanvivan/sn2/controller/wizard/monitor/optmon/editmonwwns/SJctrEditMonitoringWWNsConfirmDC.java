/*
 * Backs the confirm screen of the monitoring WWN wizard, which shows two unpaged tables (WWNs to
 * be monitored and WWNs to be released) plus a warning flag. checkStartData checks that the cache
 * holds a SJctrEditMonitoringWWNsConfirmData as its first element and throws otherwise.
 * checkConstructData then copies that entry's lists and flag into the three models without
 * checking again, so it relies on the first check having passed. getConfirmData returns the cached
 * list keyed by the class name.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorWWNsStatusTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorWarningMsgFlagData;

/**
 * 監視対象ポートWWN設定ウィザードの確認画面用
 *
 */
public class SJctrEditMonitoringWWNsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17827983;

	/** NonMonitooringWWNs(内部キー) */
	private static final String KEY_TABLE_NON_MON_WWNS = "COM_TABLE_NON_MON_WWNS";

	/** MonitooringWWNs(内部キー) */
	private static final String KEY_TABLE_MON_WWNS = "COM_TABLE_MON_WWNS";

	/** 警告メッセージ(内部キー) */
	private static final String KEY_EDT_MON_WWN_WARN = "COM_EDT_MON_WWN_WARN";

	public SJctrEditMonitoringWWNsConfirmDC() throws SJcException {
		super(DISP_ID);

		// The models are registered once here; checkConstructData only fills them.
		initDataModel();

	}

	private void initDataModel() {

		// 監視ポートWWN情報(監視対象に設定される情報)
		SJctrMonitorWWNsStatusTableModel monWwnTable = new SJctrMonitorWWNsStatusTableModel();
		// 確認画面なので、ページングしない。
		monWwnTable.setPaging(false);
		// Keyed so that checkConstructData can fetch and fill this table later.
		this.addDataObjectModel(KEY_TABLE_MON_WWNS, monWwnTable);

		// 監視ポートWWN情報(監視対象外に設定される情報)
		SJctrMonitorWWNsStatusTableModel nonMonWwnTable = new SJctrMonitorWWNsStatusTableModel();
		// 確認画面なので、ページングしない。
		nonMonWwnTable.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_NON_MON_WWNS, nonMonWwnTable);

		// 警告メッセージ表示フラグ
		this.addDataObjectModel(KEY_EDT_MON_WWN_WARN,
								new SJctrOptionMonitorWarningMsgFlagData());

	}

	@Override
	public boolean checkStartData() throws SJcException {
		// Never false: the method either returns true or throws.
		boolean ret = true;

		// 監視ポートWWN情報確認
		List<?> confirmDataList = getCache(SJctrEditMonitoringWWNsConfirmData.class);
		// A null list, an empty list, a null first entry and a first entry of another type all
		// raise the same error code, each with its own log line.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "ConfirmDataList is null.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of ConfirmDataList is 0");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		// ConfirmedDataのnullチェック.
		if (null == confirmDataList.get(0)) {
			logUty.putlog("checkStartData", "First element of ConfirmDataList is null.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		// Guards the cast in checkConstructData, which takes the first entry as this type.
		if (!(confirmDataList.get(0) instanceof SJctrEditMonitoringWWNsConfirmData)) {
			logUty.putlog("checkStartData", "First element class of ConfirmDataList is not SJctrEditMonitoringWWNsConfirmData.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public boolean checkConstructData() {

		// Reads through the proxy without checks, relying on checkStartData having validated the
		// first entry.
		SJctrEditMonitoringWWNsConfirmData confirmData =
			(SJctrEditMonitoringWWNsConfirmData)getProxy().getCache(SJctrEditMonitoringWWNsConfirmData.class).get(0);

		// 監視ポートWWN情報(監視対象に設定される情報)
		SJctrMonitorWWNsStatusTableModel setMonWwnTable = (SJctrMonitorWWNsStatusTableModel)getDataObjectModel(KEY_TABLE_MON_WWNS);
		// Entries that will become monitored go to the monitored table.
		setMonWwnTable.setBasicDataList(confirmData.getMonitorWwns());

		// 監視ポートWWN情報(監視対象外に設定される情報)
		SJctrMonitorWWNsStatusTableModel releaseMonWwnTable = (SJctrMonitorWWNsStatusTableModel)getDataObjectModel(KEY_TABLE_NON_MON_WWNS);
		// Entries that will stop being monitored go to the released table.
		releaseMonWwnTable.setBasicDataList(confirmData.getNonmonitorWwns());

		// 警告メッセージの取得
		SJctrOptionMonitorWarningMsgFlagData warningMsg = (SJctrOptionMonitorWarningMsgFlagData)getDataObjectModel(KEY_EDT_MON_WWN_WARN);
		// The int flag is passed on unchanged.
		warningMsg.setWarningFlag(confirmData.getViewWarningMsg());

		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// 監視情報
		List<?> confirmDataList = getCache(SJctrEditMonitoringWWNsConfirmData.class);
		// Keyed by the fully qualified class name; the value is the whole cached list, not only
		// its first entry.
		retMap.put(SJctrEditMonitoringWWNsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}
}
