/*
 * Reuses the inherited data direct mapped LDEV column for the pool volume list, whose rows are
 * SJctrPoolLdevDetail objects. The column is labelled with the DATA_DIRECT_MAP_LDEV guidance. Each
 * row is unwrapped to its SJmoLdevDetail before the inherited index lookup runs.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**************************************************
 * ページプール ボリューム一覧画面 データダイレクトマップLDEV列(SJctrDataDirectMappedLdevIdColumnFromLdevDetailから継承)<br>
 * 行情報はSJctrPoolLdevDetail
**************************************************/
public class SJctrDataDirectMappedLdevColumnFromPoolLdevDetail extends SJctrDataDirectMappedLdevIdColumnFromLdevDetail{

    public SJctrDataDirectMappedLdevColumnFromPoolLdevDetail(String key){
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util){
        // The inherited setup runs first, so the label set next replaces any label it assigned.
        super.initGuidance(util);
        setLabel(util.getGuidance("DATA_DIRECT_MAP_LDEV"));
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo){
        // Rows must be SJctrPoolLdevDetail; the parent then receives the inner LDEV detail as its
        // row object.
        SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail)rowInfo;
        SJmoLdevDetail ldevDtl = poolLdevDetail.getLdevDetail();
        return super.getTargetLdevIndex(ldevDtl);
    }
}
