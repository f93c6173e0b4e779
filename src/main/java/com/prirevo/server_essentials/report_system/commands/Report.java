/*
 * Parses the report command: the first argument is the reported name, the rest are joined as the
 * reason, and the new ReportOperation files a ReportData stamped with the current time
 * immediately.
 */
package com.prirevo.server_essentials.report_system.commands;

import com.prirevo.server_essentials.common.Utilities;
import com.prirevo.server_essentials.report_system.ReportData;
import com.prirevo.server_essentials.report_system.ReportOperation;
import com.prirevo.server_essentials.report_system.ReportSystem;

import java.util.Date;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Report implements CommandExecutor {
    private ReportSystem reportSystem;

    public Report(ReportSystem reportSystem){
        this.reportSystem=reportSystem;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            return false;
        }
        String playerName = args[0];
        // Drops the name so it is not part of the reason: "/report X spam bot" gives the name X
        // and a reason built from "spam" and "bot".
        args = (String[]) ArrayUtils.remove(args,0);
        String reason = Utilities.ConcatenateString(args);
        // reportedBy starts as null; ReportOperation fills it from the sender.
        new ReportOperation(reportSystem,sender,new ReportData(null,playerName,new Date(),reason));

        return true;
    }
}
