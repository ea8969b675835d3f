package lanvivan.sn2.controller.com;

/**
 * 外部ツールの起動(Launchメニュー)に、画面で選択中のリソースを渡す画面のインターフェース。
 */
public interface SJctrLaunchInterface {

	/**
	 * 選択中のリソースを返す。
	 * @return 選択中のリソース
	 */
	SJctrLaunchDispItem getSelectionItem();
}
