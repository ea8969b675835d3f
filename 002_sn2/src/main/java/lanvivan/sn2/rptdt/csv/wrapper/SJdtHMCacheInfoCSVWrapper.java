package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[CacheInfo.csv]にアクセスします。
 */
public class SJdtHMCacheInfoCSVWrapper extends SJdtCacheInfoCSVWrapper {

}
