package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[DkcInfo.csv]にアクセスします。
 */
public class SJdtHMDkcInfoCSVWrapper extends SJdtDkcInfoCSVWrapper {

}
