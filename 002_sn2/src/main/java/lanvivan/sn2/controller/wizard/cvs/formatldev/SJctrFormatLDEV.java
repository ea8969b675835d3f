/*
 * Extends SJmoLdevIndex without adding fields, and its only declared method has an empty body.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEVフォーマット設定画面データオブジェクト。
 */
public class SJctrFormatLDEV extends SJmoLdevIndex {

    public void SJctrFormatLDEV() {

    }
}
