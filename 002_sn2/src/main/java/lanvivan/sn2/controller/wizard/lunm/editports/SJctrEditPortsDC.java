/*
 * Input page of the fibre port edit wizard. checkConstructData matches the selected port indexes
 * against the cached port detail and attribute lists, fills the six combos, and preselects the
 * first port's values. checkEndData then clones every selected port, writes only the checked items
 * into the clones, and caches the result as one SJctrEditPortsData for the confirm page and apply.
 * targetPorts and targetAttrs carry the matched ports between those two steps, so construct must
 * run before end; getModelDirect requests the two lists construct reads.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsData.CHECKBOX_ITEM;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポート編集(ファイバ)ウィザードの入力画面コントローラ。<br>
 * 選択ポート(SJctrEditPortsSelectData)の属性・セキュリティ・速度・アドレス・FC スイッチ・接続種別の
 * うちチェックした項目を写しに反映し、SJctrEditPortsData として確認画面/適用に渡す。
 */
public class SJctrEditPortsDC extends SJctrWizardDataController {

	/** 画面ID (確認画面 17826111 の 14 前) */
	protected static final int DISP_ID = 17826097;
	/** 各エリアのキー(iSCSI ポート編集と同じ名前付け) */
	public static final String KEY_ATTRIBUTEINF = "COM_ATTRIBUTEINF";
	public static final String KEY_SECURITYINF = "COM_SECURITYINF";
	public static final String KEY_SPEEDINF = "COM_SPEEDINF";
	public static final String KEY_ADDRESSINF = "COM_ADDRESSINF";
	public static final String KEY_FCSWITCHINF = "COM_FCSWITCHINF";
	public static final String KEY_CONNECTIONINF = "COM_CONNECTIONINF";
	/** 選択ポートが見つからない時のエラー(iSCSI ポート編集と同じ) */
	private static final int ERR_SELECTED_PORT_NOT_FOUND = 106501;
	/** トポロジのビット: 0x01 = FC スイッチ(Fabric) ON, 0x02 = Point-to-Point */
	private static final int TOPOLOGY_FABRIC = 0x01;
	private static final int TOPOLOGY_P_TO_P = 0x02;
	/** 速度の選択肢(ユーザ設定値) */
	private static final byte[] SPEEDS = { SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_AUTO,
			SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_1GBPS, SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_2GBPS,
			SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_4GBPS, SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_8GBPS,
			SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_10GBPS, SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_16GBPS,
			SJctrEditPortsKindAC.CHANGEPORT_CHANNEL_SPEED_32GBPS };

	/**
	 * Filled by checkConstructData in selection order, with one detail and one attribute per
	 * selected index; checkEndData edits clones, never these objects.
	 */
	private List<SJmoPortDetail> targetPorts = new ArrayList<SJmoPortDetail>();
	private List<SJmoPortAttributeInfo> targetAttrs = new ArrayList<SJmoPortAttributeInfo>();

	public SJctrEditPortsDC() throws SJcException {
		super(DISP_ID);
		// Each area model is expected to hold its checkbox under COM_CHECKBOX, which check()
		// relies on.
		addDataObjectModel(KEY_ATTRIBUTEINF, new SJctrPortAttributeDataModel());
		addDataObjectModel(KEY_SECURITYINF, new SJctrPortSecurityDataModel());
		addDataObjectModel(KEY_SPEEDINF, new SJctrChannelSpeedDataModel());
		addDataObjectModel(KEY_ADDRESSINF, new SJctrFibreAddressDataModel());
		addDataObjectModel(KEY_FCSWITCHINF, new SJctrFCSwitchDataModel());
		addDataObjectModel(KEY_CONNECTIONINF, new SJctrPortConnectionDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "EDIT_PORT");
	}

	/**
	 * Area lookup shared by check and combo; the cast assumes every registered area is a simple
	 * data model.
	 */
	private SJctrSimpleDataModel area(String key) {
		return (SJctrSimpleDataModel) getDataObjectModel(key);
	}

	private SJctrCheckBoxDataModel check(String key) {
		return (SJctrCheckBoxDataModel) area(key).getDataModel("COM_CHECKBOX");
	}

	private SJctrComboBoxDataModel combo(String key, String comboKey) {
		return (SJctrComboBoxDataModel) area(key).getDataModel(comboKey);
	}

	@Override
	public boolean checkStartData() {
		List<?> sel = getCache(SJctrEditPortsSelectData.class);
		// Rejects a missing cache entry and a selection without port indexes, so construction
		// always starts with at least one index.
		if (sel == null || sel.isEmpty() || ((SJctrEditPortsSelectData) sel.get(0)).getPortIndexList().isEmpty()) {
			throw new SJctrError(10, 22, ERR_SELECTED_PORT_NOT_FOUND).createException();
		}
		return true;
	}

	/** 選択ポートの詳細を探し、選択肢を作り、先頭ポートの値を初期値にする */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		List<SJmoPortIndex> indexes = ((SJctrEditPortsSelectData) getCache(SJctrEditPortsSelectData.class).get(0)).getPortIndexList();
		List details = getCache(SJmoGetPortDetail.class);
		List attrs = getCache(SJmoGetPortAttributeInfo.class);
		// The cached lists come from getModelDirect; a missing one is reported as a port that was
		// not found.
		if (details == null || attrs == null) {
			throw new SJctrError(10, 22, ERR_SELECTED_PORT_NOT_FOUND).createException();
		}
		targetPorts = new ArrayList<SJmoPortDetail>();
		targetAttrs = new ArrayList<SJmoPortAttributeInfo>();
		for (SJmoPortIndex idx : indexes) {
			// binarySearch compares list elements with each SJmoPortIndex, so both lists must
			// already be sorted in that order. A negative result from either list stops
			// construction, even if the other list matched.
			int d = Collections.binarySearch(details, idx);
			int a = Collections.binarySearch(attrs, idx);
			if (d < 0 || a < 0) {
				throw new SJctrError(10, 22, ERR_SELECTED_PORT_NOT_FOUND).createException();
			}
			targetPorts.add((SJmoPortDetail) details.get(d));
			targetAttrs.add((SJmoPortAttributeInfo) attrs.get(a));
		}
		SJctrPortUtility portUtil = getComUtility().getPortUtility();
		// The first selected port seeds every combo; the other selected ports do not affect the
		// initial values.
		SJmoPortDetail first = targetPorts.get(0);

		SJctrComboBoxDataModel attr = combo(KEY_ATTRIBUTEINF, SJctrPortAttributeDataModel.KEY_ATTRIBUTE);
		attr.removeAllItems();
		// Item keys are the port kind byte as text, so the selection below matches an item only
		// when the first attribute's kind is one of these two values.
		attr.addItem(Byte.toString((byte) 3), getComUtility().getGuidance("TARGET"));
		attr.addItem(Byte.toString((byte) 9), getComUtility().getGuidance("UNIVERSAL"));
		attr.setSelection(Byte.toString(targetAttrs.get(0).getByPortKind()));

		SJctrComboBoxDataModel sec = combo(KEY_SECURITYINF, SJctrPortSecurityDataModel.KEY_SECURITY);
		sec.removeAllItems();
		sec.addItem("1", getComUtility().getGuidance("ENABLED"));
		sec.addItem("0", getComUtility().getGuidance("DISABLED"));
		// The security and FC switch combos use "1" for enabled and "0" for disabled, and
		// checkEndData tests against "1".
		sec.setSelection(first.isBPortSecuritySwitch() ? "1" : "0");

		SJctrComboBoxDataModel speed = combo(KEY_SPEEDINF, SJctrChannelSpeedDataModel.KEY_SPEED);
		speed.removeAllItems();
		for (byte s : SPEEDS) {
			// Display text comes from the port utility with a zero second argument and false, one
			// item per value in SPEEDS.
			speed.addItem(Byte.toString(s), portUtil.toChannelSpeedDisplay(s, (byte) 0, false));
		}
		// The stored user and DKC speeds are first combined by
		// SJctrEditPortsKindAC.getChannelSpeedToRmi, and that result's text is the key selected.
		speed.setSelection(Byte.toString(SJctrEditPortsKindAC.getChannelSpeedToRmi(first.getByUserChannelSpeed(),
				first.getByDKCChannelSpeed())));

		SJctrComboBoxDataModel addr = combo(KEY_ADDRESSINF, SJctrFibreAddressDataModel.KEY_ADDRESS);
		addr.removeAllItems();
		// All 256 byte values are listed, keyed by their decimal text and shown through
		// toHexString with two digits.
		for (int i = 0; i < 0x100; i++) {
			addr.addItem(Integer.toString(i), lanvivan.sn2.controller.com.SJctrComUtility.toHexString(i, 2, true));
		}
		// Masking keeps the low eight bits, so the selection is always one of the 256 keys: a
		// stored 0xEF selects "239", and a short of -17 (0xFFEF) also gives 239.
		addr.setSelection(Integer.toString(first.getSPortFibreAddress() & 0xff));

		SJctrComboBoxDataModel fcSwitch = combo(KEY_FCSWITCHINF, SJctrFCSwitchDataModel.KEY_FCSWITCH);
		fcSwitch.removeAllItems();
		fcSwitch.addItem("1", getComUtility().getGuidance("ENABLED"));
		fcSwitch.addItem("0", getComUtility().getGuidance("DISABLED"));
		// Both combos read the same topology byte: bit 0x01 decides the FC switch and bit 0x02
		// decides P-to-P, so a topology of 0x03 preselects enabled and P-to-P.
		fcSwitch.setSelection((first.getByPortFibreTopology() & TOPOLOGY_FABRIC) != 0 ? "1" : "0");

		SJctrComboBoxDataModel conn = combo(KEY_CONNECTIONINF, SJctrPortConnectionDataModel.KEY_CONNECTION);
		conn.removeAllItems();
		conn.addItem("0", getComUtility().getGuidance("FC_AL"));
		conn.addItem("1", getComUtility().getGuidance("P_TO_P"));
		conn.setSelection((first.getByPortFibreTopology() & TOPOLOGY_P_TO_P) != 0 ? "1" : "0");
		return true;
	}

	/** チェックした項目だけをポートの写しに反映して確定データを作る */
	@Override
	public boolean checkEndData() {
		SJctrEditPortsData data = new SJctrEditPortsData();
		// Checkbox states are recorded first because the loops below consult them through the data
		// object.
		data.setCheckBoxStatus(CHECKBOX_ITEM.ATTRIBUTE, check(KEY_ATTRIBUTEINF).isSelect());
		data.setCheckBoxStatus(CHECKBOX_ITEM.SECURITY, check(KEY_SECURITYINF).isSelect());
		data.setCheckBoxStatus(CHECKBOX_ITEM.SPEED, check(KEY_SPEEDINF).isSelect());
		data.setCheckBoxStatus(CHECKBOX_ITEM.ADDRESS, check(KEY_ADDRESSINF).isSelect());
		data.setCheckBoxStatus(CHECKBOX_ITEM.FCSWITCH, check(KEY_FCSWITCHINF).isSelect());
		data.setCheckBoxStatus(CHECKBOX_ITEM.CONNECTION, check(KEY_CONNECTIONINF).isSelect());

		List<SJmoPortDetail> ports = new ArrayList<SJmoPortDetail>();
		for (SJmoPortDetail src : targetPorts) {
			SJmoPortDetail port;
			try {
				// Each port is cloned so the cached detail object is left unchanged; a clone
				// failure is reported with the port-not-found error.
				port = (SJmoPortDetail) src.clone();
			} catch (CloneNotSupportedException e) {
				throw new SJctrError(10, 22, ERR_SELECTED_PORT_NOT_FOUND).createException();
			}
			if (data.isEnableCheckBox(CHECKBOX_ITEM.SECURITY)) {
				port.setBPortSecuritySwitch("1".equals(combo(KEY_SECURITYINF, SJctrPortSecurityDataModel.KEY_SECURITY).getSelection()));
			}
			if (data.isEnableCheckBox(CHECKBOX_ITEM.SPEED)) {
				// Byte.parseByte reads back the decimal item key, so the stored user speed becomes
				// one of the SPEEDS values.
				port.setByUserChannelSpeed(Byte.parseByte(combo(KEY_SPEEDINF, SJctrChannelSpeedDataModel.KEY_SPEED).getSelection()));
			}
			if (data.isEnableCheckBox(CHECKBOX_ITEM.ADDRESS)) {
				// Parsing the decimal key stores a value from 0 to 255.
				port.setSPortFibreAddress(Short.parseShort(combo(KEY_ADDRESSINF, SJctrFibreAddressDataModel.KEY_ADDRESS).getSelection()));
			}
			// Starts from the port's current topology so unchecked items keep their bits. For
			// example, 0x03 with FC switch checked and set to disabled becomes 0x02, and 0x00 with
			// connection checked and set to P-to-P becomes 0x02.
			int topology = port.getByPortFibreTopology();
			if (data.isEnableCheckBox(CHECKBOX_ITEM.FCSWITCH)) {
				boolean on = "1".equals(combo(KEY_FCSWITCHINF, SJctrFCSwitchDataModel.KEY_FCSWITCH).getSelection());
				topology = on ? (topology | TOPOLOGY_FABRIC) : (topology & ~TOPOLOGY_FABRIC);
			}
			if (data.isEnableCheckBox(CHECKBOX_ITEM.CONNECTION)) {
				boolean p2p = "1".equals(combo(KEY_CONNECTIONINF, SJctrPortConnectionDataModel.KEY_CONNECTION).getSelection());
				topology = p2p ? (topology | TOPOLOGY_P_TO_P) : (topology & ~TOPOLOGY_P_TO_P);
			}
			// Written back even when neither item is checked, which leaves the value as read.
			port.setByPortFibreTopology((byte) topology);
			ports.add(port);
		}
		List<SJmoPortAttributeInfo> attrs = new ArrayList<SJmoPortAttributeInfo>();
		for (SJmoPortAttributeInfo src : targetAttrs) {
			SJmoPortAttributeInfo attr;
			try {
				attr = (SJmoPortAttributeInfo) src.clone();
			} catch (CloneNotSupportedException e) {
				throw new SJctrError(10, 22, ERR_SELECTED_PORT_NOT_FOUND).createException();
			}
			// Attribute clones are edited the same way, with the port kind key parsed back to a
			// byte.
			if (data.isEnableCheckBox(CHECKBOX_ITEM.ATTRIBUTE)) {
				attr.setByPortKind(Byte.parseByte(combo(KEY_ATTRIBUTEINF, SJctrPortAttributeDataModel.KEY_ATTRIBUTE).getSelection()));
			}
			attrs.add(attr);
		}
		// Both lists are sorted by their natural order before caching, so the output order does
		// not depend on the selection order.
		Collections.sort(ports);
		Collections.sort(attrs);
		data.setPortDetailList(ports);
		data.setPortAttributeInfoList(attrs);
		List<SJctrEditPortsData> list = new ArrayList<SJctrEditPortsData>(1);
		list.add(data);
		// Cached as a one-element list keyed by the class, for the confirm page and apply.
		putCache(SJctrEditPortsData.class, list);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Each kind is requested with a null second argument and an empty search term list;
		// checkConstructData reads the results from the cache under the same kind classes.
		SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortAttributeInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
