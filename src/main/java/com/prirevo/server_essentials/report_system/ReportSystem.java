/*
 * Owns report storage: it loads the given YAML file into ymlReportData, which ReportOperation
 * reads, updates and saves, and it issues name bans when reports pass the limit.
 */
package com.prirevo.server_essentials.report_system;

import com.prirevo.server_essentials.ServerEssentials;

import java.io.File;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.configuration.serialization.ConfigurationSerialization;

public class ReportSystem {

    public ServerEssentials plugin;
    public File reportDataFile;
    public YamlConfiguration ymlReportData;

    public ReportSystem(ServerEssentials plugin, File reportDataFile){
        // Registering the class before loading lets stored ReportData entries come back as objects
        // rather than plain maps.
        ConfigurationSerialization.registerClass(ReportData.class,"ReportData");
        this.plugin=plugin;
        this.reportDataFile=reportDataFile;
        ymlReportData = YamlConfiguration.loadConfiguration(reportDataFile);


    }

    public void BanPlayer(ReportData reportData){
        // A null expiry makes the ban permanent; the report's reportedBy is recorded as the ban
        // source.
        Bukkit.getBanList(BanList.Type.NAME).addBan(reportData.playerName,reportData.reason,null,reportData.reportedBy);
        Bukkit.broadcastMessage(reportData.playerName+" has been banned!");
    }

}
