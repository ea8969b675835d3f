package lanvivan.sn2.controller.wizard.editalert.settings.com;

/**
 * アラート通知画面用データモデルインタフェースです。
 *
 */
public interface SJctrAlertDataModel {

    /**
     * データモデルを更新します。
     */
    void updateDataModel();

    /**
     * 全コンポーネントを有効/無効にします。
     */
    void setEnableAll(boolean enabled);
}
