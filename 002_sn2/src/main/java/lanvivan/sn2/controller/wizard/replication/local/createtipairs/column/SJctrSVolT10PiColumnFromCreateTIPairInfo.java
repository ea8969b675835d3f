package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnForSVol;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI column for the secondary volume; the row object supplies the LDEV index.
 */
public class SJctrSVolT10PiColumnFromCreateTIPairInfo extends SJctrT10PiColumnForSVol {

    public SJctrSVolT10PiColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getKeyData(Object obj) {
        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)obj;
        return createTIPairInfo.getSVolIndex();
    }

}
