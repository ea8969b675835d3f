package lanvivan.sn2.controller.com;

/**
 * ＣＴＲ通知のステータス詳細を判別するためのクラスであることを表すためのインターフェースクラス<br>
 *
 */
public interface SJctrNotifyState {

}
