/*
 * Picks the model's LDEVs whose volume type is 3 and asks the server, through a SanRequest, for
 * the data-saving status of those thin provisioning volumes. The whole SanResponse is then stored
 * in the model. getRmiData reads the LDEV detail array that m_DataMgr holds under the
 * SJmoGetLdevDetail class name, so that data must already be loaded. setModelData accepts only a
 * SanResponse.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoThinProvisioningVolumesStatusUpdate extends SJmoDataUpdateByLDEV {

	@Override
	protected Object getRmiData() throws SJmoException {
		SanRequest req = null;
		SanResponse res = null;

		// サーバ側SAL呼び出し用情報
        ArrayList<RJiLDEVIndex> alLdevIn = new ArrayList<RJiLDEVIndex>();

		try {

			// モデルからHDPボリュームを探し出す
		    SJmoLdevDetail hdp = null;
            // The array is indexed up to MAX_EQIP_LDEV_LDKC, so it must hold at least that many
            // entries. Empty slots are null and are skipped.
            SJmoDataIndex_IF[] objHdpVol = (SJmoDataIndex_IF[])m_DataMgr.getDataObj(SJmoGetLdevDetail.class.getName());
    		for(int iCnt=0; iCnt<SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC; iCnt++){
                // Only entries whose getByVolumeType returns 3 are selected. Each one becomes an
                // RJiLDEVIndex built from its LDKC, CU and LDEV numbers.
                if( (null != objHdpVol[iCnt]) && (3 == ((SJmoLdevDetail)objHdpVol[iCnt]).getByVolumeType()) )
                {
                    hdp = (SJmoLdevDetail)objHdpVol[iCnt];
                    RJiLDEVIndex ldev = new RJiLDEVIndex();
                    ldev.setLDEVIndex(hdp.getSLdkc(),hdp.getSCu(),hdp.getSLdev());
    	    		alLdevIn.add(ldev);
    	    	}
	    	}

			// リクエストを生成します
			req = m_supAgnt.newRequest("VVOLreadDataSavingStatusOfThinProvisioningVolumes");

			// 指定のボリューム情報を設定します
			SanList reqLdevsList = req.newList("ThinProvisioningVolumes");
			// Each selected volume is sent as an Id int array in the order ldkc, cu, ldev. For
			// example, LDKC 0, CU 1, LDEV 5 becomes {0, 1, 5}. If no volume matches, the request
			// is still sent with an empty list.
			for(int i=0;i<alLdevIn.size();i++){
				int[] iLdevId = new int[3];	// [ldkc][cu][ldev]
				iLdevId[0] = ((RJiLDEVIndex)alLdevIn.get(i)).getSLDKC();
				iLdevId[1] = ((RJiLDEVIndex)alLdevIn.get(i)).getSCU();
				iLdevId[2] = ((RJiLDEVIndex)alLdevIn.get(i)).getSLDEV();
				SanObject id = reqLdevsList.addObj();
				id.putIntArray("Id", iLdevId);
			}

			// 通信し、結果を受け取ります
			res = (SanResponse)m_supAgnt.getDataInf(req, false);

			// 通信の結果内容を確認します
			if (res.errorCode() != 0)
			{
				// On a nonzero error code, the code and the first two MessageId values are logged
				// before raising. For example, code 1 with ids 10 and 20 logs "SanResponse is
				// Failed(1)10-20".
				int[] iError = res.getObj("ErrorInfo").getIntArray("MessageId");
				SJmoUtility.putLogDetail(
					"SJmoThinProvisioningVolumesStatusUpdate",
					"getRmiData",
					"SanResponse is Failed(" + res.errorCode() + ")"+ iError[0] + "-" + iError[1]);
				throw throwExp("SJmoThinProvisioningVolumesStatusUpdate","getRmiData");
			}
		}
		catch( SanDataException ex )
		{
			// Errors from building the request or reading response fields arrive as
			// SanDataException. They are logged and converted through throwExp.
			SJmoUtility.putLogDetail("SJmoThinProvisioningVolumesStatusUpdate","getRmiData","SanDataException:" + ex.getMessage());
			throw throwExp("SJmoThinProvisioningVolumesStatusUpdate","getRmiData");
		}
		return res;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
        if(null != objRmi){

            if (objRmi instanceof SanResponse) {
                dataMgr.setRenewThinProvisioningVolumesStatus((SanResponse)objRmi);
            }
            else
            {
                SJmoUtility.putLogDetail(
                    "SJmoThinProvisioningVolumesStatusUpdate","setModelData","objRmi instance is illigal.");
                throw throwExp("SJmoThinProvisioningVolumesStatusUpdate","setModelData");
            }
        }
        else
        {
            SJmoUtility.putLogDetail("SJmoThinProvisioningVolumesStatusUpdate","setModelData","objRmi is null.");
            throw throwExp("SJmoThinProvisioningVolumesStatusUpdate","setModelData");
        }

		return true;
	}
}
