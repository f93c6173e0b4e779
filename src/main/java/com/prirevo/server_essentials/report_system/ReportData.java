/*
 * Holds one report (who filed it, against whom, when and why) and converts to and from the map
 * form Bukkit's YAML serialization uses; ReportSystem registers it under the alias "ReportData".
 */
package com.prirevo.server_essentials.report_system;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class ReportData implements ConfigurationSerializable {

    /**
     * Fields are public and mutable because ReportOperation fills reportedBy after construction.
     */
    public String reportedBy;
    public String playerName;
    public Date dateReported;
    public String reason;

    @Override
    public Map<String, Object> serialize() {
        // The keys written here must match the ones the map constructor below reads back.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("reported_by",reportedBy);
        map.put("date_reported",dateReported);
        map.put("reason",reason);
        return map;
    }

    public ReportData(String reportedBy, String playerName, Date dateReported, String reason) {
        this.reportedBy = reportedBy;
        this.playerName = playerName;
        this.dateReported = dateReported;
        this.reason = reason;
    }

    // Loads a report back from report_data.yml; the player's name is the path the reports sit under.
    public ReportData(Map<String, Object> map) {
        this((String) map.get("reported_by"), null, (Date) map.get("date_reported"), (String) map.get("reason"));
    }

}
