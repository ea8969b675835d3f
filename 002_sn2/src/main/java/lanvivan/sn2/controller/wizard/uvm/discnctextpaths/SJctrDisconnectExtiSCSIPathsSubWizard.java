/*
 * iSCSI variant of the sub wizard: swaps the selection and confirm screen classes, and inherits
 * the request building and title from the parent.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

/**
 * 外部接続パス切り離し(iSCSI選択時)のウィザードのサブウィザード
 */
public class SJctrDisconnectExtiSCSIPathsSubWizard extends SJctrDiscnctExtPathsSubWizard {

    private final Class<?> CONFIRM_DC = SJctrDiscnctExtiSCSIPathsConfirmDC.class;						// 確認画面

    /**
     * ウィザードに属するDCのリストを返す
     * @return ウィザードに属するDCのリスト
     */
    public Class<?> [] getClassList() {
        Class<?>[] clsList = {SJctrDisconnectExtiSCSIPathsDC.class};
        return clsList;
    }

    /**
     * 確認画面に属するDCを返す
     */
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }
}
