/*
 * Row value for the launcher list. The constructor sets all seven fields and only getters follow,
 * so a row never changes after MainActivity builds it.
 */
package com.quadanor.Navratri.Models;

/**
 * One row of the launcher list: a Navratri day with its devi, or one of the other apps.
 */
public class DeviListModel {

    private int id;
    /**
     * Date, month and weekday are kept as display strings, so a day such as "08" keeps its leading
     * zero.
     */
    private String deviName, deviColor, deviOther, deviDate, deviMonth, deviDay;

    public DeviListModel(int id, String deviName, String deviColor, String deviOther, String deviDate,
                         String deviMonth, String deviDay) {
        this.id = id;
        this.deviName = deviName;
        this.deviColor = deviColor;
        this.deviOther = deviOther;
        this.deviDate = deviDate;
        this.deviMonth = deviMonth;
        this.deviDay = deviDay;
    }

    public int getId() {
        return id;
    }

    public String getDeviName() {
        return deviName;
    }

    public String getDeviColor() {
        return deviColor;
    }

    public String getDeviOther() {
        return deviOther;
    }

    public String getDeviDate() {
        return deviDate;
    }

    public String getDeviMonth() {
        return deviMonth;
    }

    public String getDeviDay() {
        return deviDay;
    }
}
