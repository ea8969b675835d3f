/*
 * Turns action-menu selections on the virtual volume list into internal notifications.
 * SJctrVirtualVolumesActionListener receives item-select events, logs the chosen item's string and
 * compares it with the first element of each action key array in SJctrActionKeyDefine. A match
 * makes the action menu model fire the matching SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE,
 * which SJctrVirtualVolumesDC routes to the handlers it registered.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import lanvivan.sn2.controller.com.SJctrActionKeyDefine;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Keeps the action menu model and log utility passed to the constructor and reuses them for every
 * event; selectChanged calls both without null checks, so both must be set before the first
 * selection arrives.
 */
public class SJctrVirtualVolumesActionListener implements SJctrItemSelectListener {

	//アクションメニューモデル.
	private SJctrActionMenuModel m_ActMenu = null;
	//ログユーティリティ.
	private SJctrLogUty m_LogUty = null;
	//コンストラクタ.
	public SJctrVirtualVolumesActionListener(SJctrActionMenuModel _actMenu, SJctrLogUty _logUty) {
		m_ActMenu = _actMenu;
		m_LogUty = _logUty;
	}
	//選択イベント.
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> _selEvt) {
		//選択された場合のみ処理する.
		if (_selEvt.isSelect()) {
			//イベント選択文字列を取得.
			String name = (String)_selEvt.getChangeObject();
			// The change object is expected to be a String: any other type fails the cast above,
			// and null is logged as "Select: null" but then throws at the first equals. An
			// unrecognised string is logged and fires nothing.
			m_LogUty.putlog("ActionMenu", "Select: " + name);
			//選択されたオブジェクトから選択種別を判定.
			if (name.equals(SJctrActionKeyDefine.ACT_CREATELDEV[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_CREATELDEVS);
			} else if (name.equals(SJctrActionKeyDefine.ACT_MAPLUN[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_ADDLUNPATHS);
			} else if (name.equals(SJctrActionKeyDefine.ACT_EXPANDVVOLS[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EXPANDVVOLS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_FORMATLDEV[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORMATLDEVS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_DELETELDEV[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DELETELDEVS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_SHREDLDEV[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_SHREDLDEVS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_UNMAPLUN[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DELETELUNPATHS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_BLOCK[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_BLOCKLDEVS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_RESTORELDEV[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_RESTORELDEVS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_EDITLDEV[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EDITLDEVS);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_RECZERO[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_RECLAIMZEROPAGES);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_STOPZERO[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_STOPRECLAIMINGZEROPAGES);
				
			} else if (name.equals(SJctrActionKeyDefine.ACT_TIERPROPERTIES[0])) {
				m_ActMenu.fireMessageEvent(SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_TIERPROPERTIES);
			}
		}
	}

}
