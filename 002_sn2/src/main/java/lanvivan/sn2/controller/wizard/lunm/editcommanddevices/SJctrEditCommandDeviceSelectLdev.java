/*
 * LDEV index type that also serves as a get-kind for the command-device wizard. Both isCached and
 * isTunnel return true, so requests of this kind are marked for caching and tunnelling.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV指定(コマンドデバイス設定ウィザードでも使用)
 */
public class SJctrEditCommandDeviceSelectLdev extends SJmoLdevIndex
		implements SJmoGetKind_IF {

	/**
	 * キャッシュの有無
	 *
	 * @return true：キャッシュする、false：キャッシュしない
	 */
	@Override
	public boolean isCached() {
		return true;
	}

	/**
	 * トンネルの要否
	 *
	 * @return true：トンネルする、false：トンネルしない
	 */
	@Override
	public boolean isTunnel() {
		return true;
	}
}
