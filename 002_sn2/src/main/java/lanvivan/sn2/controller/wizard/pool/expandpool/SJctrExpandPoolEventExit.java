package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;

/**
 * Handles the result returned when the pool volume selection dialog is closed.
 */
public class SJctrExpandPoolEventExit implements SJctrMessageEventListener
{
	// Field

	/** Data controller of the expand pool wizard */
	private SJctrExpandPoolDC m_dataCtr = null;
	/** Common utility */
	private SJctrComUtility m_ComUtl = null;

	// Constructor

	/**
	 * Constructor
	 * @param dataCtr data controller of the expand pool wizard
	 */
	public SJctrExpandPoolEventExit(SJctrExpandPoolDC dataCtr)
	{
		this.m_dataCtr = dataCtr;
	}

	// Method

	/**
	 * Stores the selected pool volumes and refreshes the totals shown in the wizard.
	 *
	 * @param ev event
	 * @param dstModel destination model
	 */
	@Override
	public void doMessageAction(SJctrMessageEvent ev,SJctrDataObjectModel<?> dstModel)
	{
		SJmoPoolDetail poolDtl = null;
		// The common utility is fetched on every event rather than in the constructor, so it
		// always matches the data controller's current one.
		m_ComUtl = m_dataCtr.getComUty();
		/*--- The first cached pool is the one being expanded ---*/
		if(null != m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL)){
			List selPoolList = (List)m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
			// Only element 0 is used; any further cached pools are ignored here.
			poolDtl = (SJmoPoolDetail)selPoolList.get(0);
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"doMessageAction","Select Pool Info Error");
			// After this error dialog execution continues with poolDtl null, so the emulation type
			// check further down depends on this branch not being reached.
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		Map transMap = null;
		List<SJmoLdevDetail> ldevDetailList = null;
		SJmoLdevDetail ldevDetail = null;
		String strPoolVolNum = "";
		long lBlockSize = 0;
		String strPoolVolSize = "";
		int iCnt = 0;
		Object noticeObject = ev.getNofifyObject();

		if(noticeObject instanceof Map){
			transMap = (Map)noticeObject;
			ldevDetailList = (List)transMap.get("KEY_CLASS_SELECT_POOLVOL");
			if(ldevDetailList == null ||
				ldevDetailList.size() == 0)
			{
				SJctrLogUty.warn(this.getClass().getSimpleName(),"doMessageAction","ldevDetailList not Found");
				// Execution is not stopped here: an empty list still reaches the capacity loop
				// (summing to 0), while a null list would fail at its size() call.
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}else{
				strPoolVolNum = SJctrComUtility.toDecString(ldevDetailList.size());
			}

			List selExtDriveTypeList = (List)transMap.get("KEY_SEL_POOLVOL_EXT_DRIVE");
			if (selExtDriveTypeList != null) {
				m_dataCtr.putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtDriveTypeList);
			}

			// The count is pushed even when the list was empty, in which case the empty string is
			// shown.
			m_dataCtr.expPoolVolSelArea.setTotalSelectedPoolVol(strPoolVolNum);
			/*--- Sum up the capacity of the selected volumes ---*/
			for (iCnt=0; iCnt < ldevDetailList.size(); iCnt++)
			{
				ldevDetail = ldevDetailList.get(iCnt);
				// The block counts are summed as a long so that a large selection does not
				// overflow; the total is converted into display units only once, after the loop.
				lBlockSize = lBlockSize + ldevDetail.getLLDEVLBASize();
			}
			// Emulation type 1 is shown in cylinders, using the conversion factor 155; every other
			// type is shown as a unit-scaled capacity.
			if(poolDtl.getEmulationType() == 1)
			{
				strPoolVolSize = m_ComUtl.getPoolUtility().getCylString(m_ComUtl, lBlockSize, 155);
			}else{
				strPoolVolSize = m_ComUtl.getCapacityUtility().toUnitString(lBlockSize);
			}
			m_dataCtr.expPoolVolSelArea.setTotalSelectedCapa(strPoolVolSize);
			// This runs before the selection is cached, so the parity group list is rebuilt from
			// the new selection that is passed in, not from the cached one.
			refreshCapExpPG(poolDtl, ldevDetailList);

			// The selection is cached so the next opening of the selection dialog starts from
			// these volumes.
			m_dataCtr.putCache("KEY_CLASS_SELECT_POOLVOL", ldevDetailList);
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"doMessageAction","transinfo noticeObject NotMap");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// The area is marked dirty on every path, including the error paths, so the panel always
		// redraws.
		m_dataCtr.expPoolVolSelArea.setDirty();
	}

	/**
	 * Updates the parity groups offered for capacity expansion.
	 * @param poolDtl pool being expanded
	 * @param ldevDetailList selected pool volumes
	 */
	private void refreshCapExpPG(SJmoPoolDetail poolDtl, List<SJmoLdevDetail> ldevDetailList)
	{
		List<SJmoLdevDetail> ldevDtlInPoolList = new ArrayList<SJmoLdevDetail>();
		// Each cached list is copied, so the lists handed on below are separate from the cached
		// ones.
		List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		/*--- LDEVs already belonging to the pool ---*/
		ldevDtlInPoolList.addAll(SJctrParityGroupUtility.getLdevDetailFromPoolVol(poolDtl,poolVolDtlList,ldevDtlList));
		List<SJmoPgDetail> pgDtlList = new ArrayList<SJmoPgDetail>(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
		List<SJmoPgEncryptionInfo> pgEncInfList = new ArrayList<SJmoPgEncryptionInfo>(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_PG_ENC_INFO));
		// The volumes already in the pool and the newly selected ones are passed separately, so
		// the area can tell existing members from additions.
		m_dataCtr.expPoolVolSelArea.enableCapExpPG(ldevDtlInPoolList,ldevDetailList,pgDtlList,pgEncInfList);
	}

}
