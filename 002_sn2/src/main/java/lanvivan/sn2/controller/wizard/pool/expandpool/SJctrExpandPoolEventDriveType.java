/*
 * Listens for drive-type change messages and resets the pool-volume selection area of
 * SJctrExpandPoolDC. It first turns off the RAID level and capacity-expansion listeners of that
 * area. It then clears the total selection, the RAID level combo and the capacity-expansion group.
 * Next, it empties the cached selected volumes and the first external performance map. Finally, it
 * marks the area dirty and turns both listeners back on. Because the listeners are off during the
 * resets, those resets do not trigger the area's own handlers.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrExpandPoolEventDriveType implements SJctrMessageEventListener
{
	/**
	 * All state this listener changes is reached through this controller: its expPoolVolSelArea
	 * field and its cache.
	 */
	private SJctrExpandPoolDC m_dataCtr = null;

	/**
	 * コンストラクタ。
	 * @param dataCtr
	 */
	public SJctrExpandPoolEventDriveType(SJctrExpandPoolDC dataCtr)
	{
		m_dataCtr = dataCtr;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener#doMessageAction(lanvivan.sn2.controller.com.model.event.SJctrMessageEvent, lanvivan.sn2.controller.com.model.SJctrDataObjectModel)
	 */
	@Override
	public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// 選択プールVolumeエリア配下の各項目のEvent通知を遮断する。
		m_dataCtr.expPoolVolSelArea.setRaidLevEventListner(false);
		// Both listeners must stay off until the end of the method, or the initialisation calls
		// below would fire their events.
		m_dataCtr.expPoolVolSelArea.setCapExpPgEventListner(false);

		// 選択全チェックをクリアする。（チェックは外す。）
		m_dataCtr.expPoolVolSelArea.initTotalSelected();

		// エリア内のRAIDレベルを初期化する。
		m_dataCtr.expPoolVolSelArea.initRaidLevCombo();

		// 容量拡張VG(PG)を初期化する。
		m_dataCtr.expPoolVolSelArea.initCapExpPG();

		// 選択したPool Volume情報をクリアする。
		List<SJmoLdevDetail> cachedPoolVolList = (List<SJmoLdevDetail>)m_dataCtr.getCache("KEY_CLASS_SELECT_POOLVOL");
		// The cache is read through a copy, which is then cleared and written back, so the entry
		// becomes an empty list; a missing or already empty entry is left as it is.
		List selectPoolVolDataList = (null == cachedPoolVolList) ? null : new ArrayList<SJmoLdevDetail>(cachedPoolVolList);
		if (null != selectPoolVolDataList && 0 != selectPoolVolDataList.size())
		{
			selectPoolVolDataList.clear();
			m_dataCtr.putCache("KEY_CLASS_SELECT_POOLVOL", selectPoolVolDataList);
		}

		// 選択したPool Volume の仮想 Performance 情報をクリアする。
		List<?> selExtLdevPerformanceList = m_dataCtr.getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		if (null != selExtLdevPerformanceList && 0 != selExtLdevPerformanceList.size())
		{
			// Only the first map in the list is cleared, and the list is stored again only when
			// that map had entries.
			HashMap<String, Short> selExtLdevPerformance = (HashMap<String, Short>)selExtLdevPerformanceList.get(0);
			if (selExtLdevPerformance.size() != 0)
			{
				selExtLdevPerformance.clear();
				m_dataCtr.putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);
			}
		}

		// 追加VolumeのDirtyをセットする。
		m_dataCtr.expPoolVolSelArea.setDirty();

		// 選択プールVolumeエリア配下の各項目のEvent通知の遮断を解除する。
		m_dataCtr.expPoolVolSelArea.setRaidLevEventListner(true);
		// The listeners are turned back on only after the cache has been cleared and the area
		// marked dirty.
		m_dataCtr.expPoolVolSelArea.setCapExpPgEventListner(true);
	}

}
