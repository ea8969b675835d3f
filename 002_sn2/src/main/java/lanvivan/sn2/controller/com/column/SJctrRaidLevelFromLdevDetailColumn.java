/*
 * Shows an LDEV's RAID level; for virtual volumes the level is replaced by that of the pool they
 * use. getNeedModelData wraps the row's SJmoLdevDetail in an SJctrLDEVDetail. When getbAouVvol
 * holds, it finds the HDP relation and then the pool. When getbQsVvol holds, it finds the snapshot
 * pair and then the pool. In both cases it overwrites the level with the pool's. toDispString
 * formats the resulting level and shows the MIXED guidance for -1.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrRaidLevelFromLdevDetailColumn extends SJctrColumn
{
        public SJctrRaidLevelFromLdevDetailColumn(String sClumnName)
        {
            super(sClumnName);
        }

	@Override
	public int getFilterType()
	{
		return 3;
	}

	@Override
	public void initGuidance(SJctrComUtility utility)
	{
		super.initGuidance(utility);
		setLabel(utility.getGuidance("RAID_LEVEL"));
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		SJctrLDEVDetail ldev = new SJctrLDEVDetail();

		// The row key must be an SJmoLdevDetail; the wrapper keeps the level it is seeded with
		// unless a pool lookup below succeeds.
		ldev.setDetailData((SJmoLdevDetail)index);

		if (ldev.getbAouVvol())
		{
			// Each step is skipped when its list is missing from modelData or the key is not
			// found, which leaves the level unchanged; each binarySearch assumes its list is
			// sorted in the order the wrapper compares by.
			List<SJmoHDPRelation> HdpList = (List<SJmoHDPRelation>) modelData.get(SJmoGetHDPRelation.class);
			if (HdpList != null)
			{
				//使用中プールを取得して、それからPLが取得可能。
				int ldevIndex = Collections.binarySearch(HdpList, ldev);
				if (ldevIndex >= 0)
				{
					//取得できた場合
					SJmoHDPRelation HDPRelaiton = HdpList.get(ldevIndex);
					// getIRelationPoolID is read only after setRelationData, so the pool searched
					// is the one the wrapper holds once it has taken this relation.
					ldev.setRelationData(HDPRelaiton);
					List<SJmoPoolDetail> PoolList = (List<SJmoPoolDetail>) modelData.get(SJmoGetPoolDetail.class);
					if (PoolList != null)
					{	//poolから使用中PoolのRAIDLevelを取得。
						SJmoPoolIndex pool = new SJmoPoolIndex();
						pool.setPoolId(ldev.getIRelationPoolID());
						int poolIndex = Collections.binarySearch(PoolList, pool);
						if (poolIndex >= 0)
						{
							SJmoPoolDetail poolDetail = PoolList.get(poolIndex);
							// The pool's display string is converted back into a numeric level
							// with getRaidLevel before it is stored on the wrapper.
							String strRaidLevel = getTable().getComUtility().getCVSUtility().toRaidLevelDisplay(poolDetail);
							ldev.setIRaidLevel
							(
								getTable().getComUtility().getCVSUtility().getRaidLevel(strRaidLevel)
							);
						}
					}
				}
			}
		}
		// This check is independent of the getbAouVvol one, so when both flags hold, a snapshot
		// pool found here overwrites the level taken from the HDP pool.
		if (ldev.getbQsVvol()) {
			List<SJmoLocalReplicationPairVolInfo> QsList = (List<SJmoLocalReplicationPairVolInfo>) modelData.get(SJmoGetSnapshotVvolRelation.class);
			if ( QsList != null ) {
				int index_QS = Collections.binarySearch(QsList, ldev);
				if ( index_QS >= 0 ) {
					//QS の PL取得
					SJmoLocalReplicationPairVolInfo QSRelation = QsList.get(index_QS);
					// For a cascaded pair the pool ID is left as it is, so the search below uses
					// whatever pool ID the wrapper already holds.
					if (!QSRelation.isBCascade()) {
						ldev.setIRelationPoolID(QSRelation.getISVolPoolId());
					}
					//使用中プールからPLを取得
					List<SJmoPoolDetail> PoolList_QS = (List<SJmoPoolDetail>) modelData.get(SJmoGetPoolDetail.class);
					if ( PoolList_QS != null ) {
						SJmoPoolIndex pool_QS = new SJmoPoolIndex();
						pool_QS.setPoolId(ldev.getIRelationPoolID());
						int poolIndex_QS = Collections.binarySearch(PoolList_QS, pool_QS);
						if ( poolIndex_QS >= 0 ) {
							SJmoPoolDetail poolDetail_QS = PoolList_QS.get(poolIndex_QS);
							String strRaidLevel_QS = getTable().getComUtility().getCVSUtility().toRaidLevelDisplay(poolDetail_QS);
							ldev.setIRaidLevel(
								getTable().getComUtility().getCVSUtility().getRaidLevel(strRaidLevel_QS)
							);
						}
					}
				}
			}
		}
		// The wrapper is returned even when every lookup failed; toDispString casts it to
		// SJmoLdevDetail, which this cast chain requires SJctrLDEVDetail to be.
		list.add(ldev);
		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		// All four kinds are requested for every row, because which lookups run depends on each
		// LDEV's flags.
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetPoolDetail.class);
		list.add(SJmoGetHDPRelation.class);
		list.add(SJmoGetSnapshotVvolRelation.class);

		return list;
	}

	@Override
	public String toDispString(List<?> dataList)
	{

		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		String rtn = "";

		//Mixedの場合
		if(ldevDetail.getIRaidLevel() == -1)
		{
			rtn = getTable().getComUtility().getGuidance("MIXED");
		}
		else
		{
			rtn = util.toRaidLevelDisplay(ldevDetail);
		}

		return rtn;
	}

    @Override
    public int getSortType(){
		return 2;
    }

}
