package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoClprSummary extends SJmoModelData_Base {
}
