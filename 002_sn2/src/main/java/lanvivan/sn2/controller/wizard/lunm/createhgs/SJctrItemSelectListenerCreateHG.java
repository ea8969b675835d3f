package lanvivan.sn2.controller.wizard.lunm.createhgs;

import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupActionMenuModel;

/**
 * General Task の「ホストグループ作成」選択リスナー。
 * <p>
 * ホストグループ画面の CreateHGSelectListener と同じく、ポートを指定せずに
 * SJctrCreateHostGroupsSubWizard の作成を通知する(ポート未指定時は全ポートが候補)。
 */
public class SJctrItemSelectListenerCreateHG extends SJctrHostGroupActionMenuModel.CreateHGSelectListener {
}
