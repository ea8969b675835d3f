/*
 * Builds the label for the button that opens the edit-subsystem window, in the form
 * name[S/N:serial]. createLabel reads the subsystem info list that the data controller holds for
 * SJmoGetSubsystemInfo and uses only its first entry. toLabel takes the storage name from the
 * hardware summary model. It appends the bracket, S/N and colon texts fetched as guidance strings
 * around the serial number.
 */
package lanvivan.sn2.controller.topwindow.information;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.information.hardwares.SJctrInformationHardwaresSummaryModel;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * アクションラベル生成処理<br>
 * <p>
 * 構成編集ウィンドウの起動ボタンラベルを生成する。
 */
public class SJctrItemCreateLabelActionSubsystem extends SJctrItemCreateLabelAction {

	/** ガイダンス上'['の括弧 */
	private static final String GUID_BRACKET_L = "BRACKET_LEFT";
	/** ガイダンス上']'の括弧 */
	private static final String GUID_BRACKET_R = "BRACKET_RIGHT";
	/** ガイダンス上"S/N"の文字列 */
	private static final String GUID_SN = "SERIAL_NUM_S";
	/** ガイダンス上':'の文字列 */
	private static final String GUID_COLON = "COLON";

	/**
	 * 構成編集ウィンドウ起動ボタンラベル生成<br>
	 * <p>
	 * 構成編集ウィンドウ起動ボタンラベルを生成する。
	 * <li>[Subsystem名][S/N:S通番]
	 *
	 * @param nodeData 格納ノードデータ
	 * @param args 追加引数
	 * @return 構成編集ウィンドウ起動ボタンラベル
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String createLabel(SJctrNodeData nodeData, Object... args) {

		SJmoSubsystemInfo systemInfo = null;

		//データコントローラのサブシステム情報からラベルを生成する
		List<SJmoSubsystemInfo> subsystemInfoList =
			(List<SJmoSubsystemInfo>)
			nodeData.getDataModel().getDataController().
				getModelData(SJmoGetSubsystemInfo.class);

		// Stays empty when the controller has no subsystem info list or the list is empty, so the
		// button then gets an empty label.
		String label = "";
		if (subsystemInfoList != null && subsystemInfoList.size() > 0) {
			// Only the first subsystem in the list is used; any further entries are ignored.
			systemInfo = subsystemInfoList.get(0);

			SJctrComUtility util =
				nodeData.getDataModel().getComUtility();

			label = toLabel(util, systemInfo);
		}
		return label;
	}

	/**
	 * 文字列に変更する
	 *
	 * @param util ユーティリティー
	 * @param info サブシステム情報
	 * @return  文字列
	 */
	private String toLabel(SJctrComUtility util, SJmoSubsystemInfo info) {

		// A "?" is returned for a missing utility or subsystem info, distinct from the empty label
		// used when no list exists.
		if (util == null || info == null) {
			return "?";
		}

		// ストレージ名称を取得
		String name = SJctrInformationHardwaresSummaryModel.getSystemName(info);

		//文字列を連結する
		StringBuilder buf = new StringBuilder(name);

		//[S/N:通番]
		buf.append(util.getGuidance(GUID_BRACKET_L));
		// For example, a system named A with serial 123 gives A, then the left-bracket, S/N and
		// colon guidance texts, then 123, then the right-bracket text.
		buf.append(util.getGuidance(GUID_SN));
		buf.append(util.getGuidance(GUID_COLON));
		buf.append(info.getDKCSNString());
		buf.append(util.getGuidance(GUID_BRACKET_R));

		return buf.toString();
	}
}
