/*
 * Shows a parity group's free capacity in the unit the user selected, with the unit name appended.
 * When no unit is selected, it falls back to GB if open volumes are present and to cylinders
 * otherwise. hasOpenVolume and hasMainframeVolume scan the basic PG detail list and set the
 * inherited flags of the same names. Because toDispString reads the open-volume flag,
 * hasOpenVolume must run before rendering for the fallback to see it. getNumber supplies the free
 * block count, and getCylinderNumber converts that count using the PG's base emulation type.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * PG空き領域カラムです。
 */
public class SJctrPgFreeCapacityColumnPgDetail extends SJctrCapacityColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrPgFreeCapacityColumnPgDetail(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("CVS", "FREE"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        // An empty selection string means no unit has been chosen, which triggers the fallback
        // below.
        String select = getUnitSelect();
        SJctrCapacityUtility.UNIT unit;
        if (select.length() == 0) {
            // hasOpenVolume here is the inherited field, not the method; it is only true if the
            // method below has already found an open PG.
            if (hasOpenVolume) {
                unit = SJctrCapacityUtility.UNIT.GB;
            } else {
                unit = SJctrCapacityUtility.UNIT.CYL;
            }
        } else {
            // valueOf must match a UNIT constant name exactly, such as "GB" or "CYL"; any other
            // non-empty text throws IllegalArgumentException.
            unit = SJctrCapacityUtility.UNIT.valueOf(select);
        }
        SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);

        SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
        // The emulation type is passed with the free block count because the conversion to the
        // chosen unit depends on it.
        StringBuilder buf = new StringBuilder(util.toString(pgDetail.getAllFreeLBA(), unit,
                pgDetail.getBaseEmulationType()));
        // The result is the formatted number, a space, and the unit text, so a GB value shows as
        // the number followed by " " and the unit string for GB.
        buf.append(" ");
        buf.append(util.getUnitString(unit));
        return buf.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected long getCylinderNumber(Map<String, Object> dat) {
        // PGをキーとして取得
        SJctrPGDetail pg = (SJctrPGDetail) getPrimaryKeyObject(dat);
        // エミュレーションタイプの取得
        int emuType = pg.getBaseEmulationType();

        // getNumber reads the free LBA count from the same PG key object, so the cylinder figure
        // and the block figure always come from one source.
        long block = getNumber(dat);

        // 空き容量の計算結果をセットして返す
        SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
        // The block count is converted with the PG's own base emulation type, so PGs with
        // different emulation types can give different cylinder counts for the same block count.
        long cylinder = capaUtil.toCylValue(block, emuType);
        return cylinder;
    }

    /**
     * 表示単位がブロックまたはシリンダ時に使用する値を返す
     * @param dat 行情報
     * @return ブロック数
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // PGをキーとして取得
        SJctrPGDetail pg = (SJctrPGDetail) getPrimaryKeyObject(dat);
        // The free LBA count is returned unconverted; callers that need cylinders go through
        // getCylinderNumber.
        return pg.getAllFreeLBA();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasMainframeVolume(Map<Class<?>, List<?>> basicData) {

        // 基本情報からPG情報の取得（空き容量の計算なので取得したPGのみとする）
        List<SJmoPgDetail> list = (List<SJmoPgDetail>) basicData.get(SJmoGetPgDetail.class);

        // エミュレーションタイプからOpen系かMainFrame系か判断
        SJctrComCVSUtility uty = getTable().getComUtility().getCVSUtility();
        // The list comes from the basic data stored under the PG detail kind; if that entry is
        // missing, the list is null and this loop throws.
        for (SJmoPgDetail PGDetail : list) {

            String strEmu = uty.getEmulationTypeName(PGDetail.getBaseEmulationType());
            // The result is ORed into the inherited field, which this method never resets, so once
            // it is true it stays true on later calls even if the list changes.
            hasMainframeVolume |= uty.isMainframe(strEmu);

            // 既にMainFrame系が選択されている場合は以降、処理を行わない
            if (hasMainframeVolume) {
                break;
            }
        }
        // The field is returned rather than a local result, so a value left over from an earlier
        // call can decide the answer.
        return hasMainframeVolume;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData) {

        // 基本情報からPG情報の取得（空き容量の計算なので取得したPGのみとする）
        List<SJmoPgDetail> list = (List<SJmoPgDetail>) basicData.get(SJmoGetPgDetail.class);

        // エミュレーションタイプからOpen系かMainFrame系か判断
        SJctrComCVSUtility uty = getTable().getComUtility().getCVSUtility();
        // The PG list is scanned in order and stops at the first PG whose emulation type name
        // counts as open.
        for (SJmoPgDetail PGDetail : list) {

            String strEmu = uty.getEmulationTypeName(PGDetail.getBaseEmulationType());
            // As with the mainframe flag, the field only moves from false to true here, and that
            // value is what toDispString uses to choose GB over cylinders.
            hasOpenVolume |= uty.isOpen(strEmu);
            if (hasOpenVolume) {
                //既にOpen系が選択されている場合は以降、処理を行わない
                break;
            }
        }
        return hasOpenVolume;
    }
}
