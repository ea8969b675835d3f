package lanvivan.sn2.controller.com.model.event;

/**
 * イベントリスナインターフェイス<br>
 *
 */
public interface SJctrEventListener {

	// interfaceなのでなにもしない
}
