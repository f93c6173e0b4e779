/*
 * Files a report from within the constructor. ReportPlayer sets the reporter to the player's
 * display name or "Console", then runs the existence and criteria checks. SubmitReport appends the
 * report to the list under reports.<playerName> in the shared ymlReportData and saves the file. It
 * then asks ReportSystem to ban the player once that list reaches the configured limit.
 */
package com.prirevo.server_essentials.report_system;

import java.io.IOException;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReportOperation {

    ReportSystem reportSystem;
    CommandSender sender;
    ReportData reportData;

    public ReportOperation(ReportSystem reportSystem,CommandSender sender, ReportData reportData){
        this.reportSystem=reportSystem;
        this.sender=sender;
        this.reportData=reportData;
        // Creating the object is enough to submit the report; no separate call is needed.
        ReportPlayer();
    }

    public void ReportPlayer(){
        if(!CheckPlayerExists(reportData.playerName)){return;}
        if(sender instanceof Player){
            reportData.reportedBy =((Player) sender).getDisplayName();
        }
        else{
            reportData.reportedBy="Console";
        }
        // Criteria apply only to player senders; console reports skip them.
        if(sender instanceof Player && !CheckReportingCriteria(reportData)){return;}
        SubmitReport(reportData);
    }

    public boolean CheckPlayerExists(String playerDisplayName){
        return true;
    }

    public boolean CheckReportingCriteria(ReportData reportData){
        return true;
    }

    public void SubmitReport(ReportData reportData)
    {
        ArrayList<ReportData> reports=new ArrayList<ReportData>();

        // When no list exists yet, the fresh empty one is used, so the first report gives a size
        // of 1.
        if(reportSystem.ymlReportData.contains("reports." + reportData.playerName)){
            reports  = (ArrayList<ReportData>) reportSystem.ymlReportData.get("reports." + reportData.playerName);
        }

        reports.add(this.reportData);
        reportSystem.ymlReportData.set("reports." + reportData.playerName,reports);

        try {
            reportSystem.ymlReportData.save(reportSystem.reportDataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        sender.sendMessage(ChatColor.DARK_AQUA + "[SE Reporting] " + ChatColor.WHITE + "Your report has been submitted");

        // With Reports-Before-Ban at 3, the third stored report against a name triggers a ban, and
        // so does each later one, since the list keeps growing.
        if(reportSystem.plugin.getConfig().contains("Reporting.Reports-Before-Ban")) {
            if (reports.size() >= reportSystem.plugin.getConfig().getInt("Reporting.Reports-Before-Ban")) {
                reportSystem.BanPlayer(new ReportData("SERVER",reportData.playerName,reportData.dateReported,"Player has been reported over the reporting ban limit"));
            }
        }

    }
}
