/*
 * Checks the player-facing commands and events against exact printed output: the join greeting and
 * title packets, play time kept in player_data.yml, the ops list, both broadcasts, advancement
 * counts, the message-of-the-day timer, and reports that ban a player once enough pile up, even
 * across a restart.
 */
package com.prirevo.server_essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;

import com.prirevo.server_essentials.report_system.ReportData;

import org.junit.jupiter.api.Test;

class PlayerFeaturesTest extends InServer
{
	@Test
	void JoinRecordsTheLoginAndGreets()
	{
		String printed = Run("join Steve");
		assertTrue(OnDisk("player_data.yml").get("players.Steve.last login") instanceof Date);
		// The TITLE and SUBTITLE lines come from PlayerConnection, which prints each title
		// packet's action and JSON text to the player.
		assertTrue(printed.contains("[Steve] Welcome to the server, Steve!\n"
			+ "[Steve] TITLE {\"text\":\"Welcome\",\"color\":\"aqua\"}\n"
			+ "[Steve] SUBTITLE {\"text\":\"Enjoy your stay\"}\n"
			+ "[Steve] Be kind to each other\n"), printed);
	}
	
	@Test
	void QuitAddsTheTimeSinceTheLastUpdate()
	{
		Run("join Steve");
		// Backdating last update by 90000 ms makes the quit add 90 seconds to seconds played.
		plugin.timePlayed.playerData.set("players.Steve.last update", new Date(System.currentTimeMillis() - 90000));
		Run("quit Steve");
		assertEquals(90, OnDisk("player_data.yml").getLong("players.Steve.seconds played"));
	}
	
	@Test
	void ShowTimePlayed()
	{
		assertTrue(Run("ShowTimePlayed all").contains("No one has played on the server"));
		assertTrue(Run("ShowTimePlayed").contains("[Console] [ServerEssentials] You are the server, we cant get your time played!"));
		Run("join Steve", "join alex", "quit alex");
		// 3723000 ms is 3600 + 120 + 3 seconds, which shows as 1 hours, 2 mins, 3 secs.
		plugin.timePlayed.playerData.set("players.Steve.last update", new Date(System.currentTimeMillis() - 3723000));
		assertTrue(Run("as Steve ShowTimePlayed").contains("[Steve] [ServerEssentials] You Have Spent 0 days, 1 hours, 2 mins, 3 secs On The Server"));
		assertTrue(Run("ShowTimePlayed Steve").contains("Steve Has Spent 0 days, 1 hours, 2 mins, 3 secs On The Server"));
		assertTrue(Run("ShowTimePlayed bob").contains("[Console] [ServerEssentials] Player was not found"));
		// The lowercase name is not found even though Steve is online, so this lookup matches the
		// name's case exactly.
		assertTrue(Run("ShowTimePlayed steve").contains("[Console] [ServerEssentials] Player was not found"));
		// The keyword ALL in capitals still lists everyone, unlike player names.
		String all = Run("ShowTimePlayed ALL");
		assertTrue(all.contains("Steve 0 days, 1 hours, 2 mins, 3 secs") && all.contains("alex 0 days"), all);
		String current = Run("ShowTimePlayed current");
		// current lists only online players, so alex, who quit, is left out.
		assertTrue(current.contains("Steve 0 days") && !current.contains("alex"), current);
	}
	
	@Test
	void OpsOnline()
	{
		assertTrue(Run("join steve", "OpsOnline").contains("[Console] [ServerEssentials] There are no ops online"));
		// Ops print in join order, steve before alex, because the server keeps players in a
		// LinkedHashMap.
		assertTrue(Run("join alex", "op alex", "op steve", "OpsOnline").contains("[Console] [ServerEssentials] Current Ops Online: steve, alex"));
	}
	
	@Test
	void BroadcastAndOpBroadcast()
	{
		Run("join steve", "join alex", "op alex");
		// From steve only the two players print the message; from the console, the console's own
		// line comes first.
		assertEquals("[steve] [Broadcast] steve: hi all\n[alex] [Broadcast] steve: hi all\n", Run("as steve Broadcast hi all"));
		assertEquals("[Console] [Broadcast] Console: hi\n[steve] [Broadcast] Console: hi\n[alex] [Broadcast] Console: hi\n", Run("Broadcast hi"));
		// OpBroadcast reaches ops only, so steve, who is not an op, does not see his own message;
		// the console gets a copy when it sends.
		assertEquals("[alex] [Op Broadcast] steve: ops only\n", Run("as steve OpBroadcast ops only"));
		assertEquals("[Console] [Op Broadcast] Console: ops\n[alex] [Op Broadcast] Console: ops\n", Run("OpBroadcast ops"));
	}
	
	@Test
	void AdvancementProgress()
	{
		Run("join steve", "join alex", "advancement steve story/root", "advancement steve story/smelt_iron");
		assertTrue(Run("as steve AdvancementProgress").contains("[steve] [ServerEssentials] You have completed 2/5 advancements"));
		// The server has five advancements, so two done shows 2/5; Alex finds alex because player
		// lookup ignores case.
		assertTrue(Run("as steve AdvancementProgress Alex").contains("[steve] [ServerEssentials] alex has completed 0/5 advancements"));
		assertTrue(Run("AdvancementProgress bob").contains("No player was found with that name"));
		// From the console, no argument makes the executor return false, so only the usage prints.
		assertEquals("[Console] /AdvancementProgress [player]\n", Run("AdvancementProgress"));
	}
	
	@Test
	void SetMotdChangesTheMessageOfTheDayEveryFrequencySeconds()
	{
		Run("join steve", "SetMotd Server restarts at noon");
		assertEquals("Server restarts at noon", OnDisk("config.yml").getString("MOTD.Message"));
		assertFalse(Tick(599 * plugin.SERVER_TICK).contains("noon"));
		// Nothing prints in the first 599 * SERVER_TICK ticks and the message comes on the next
		// SERVER_TICK, reaching players and then the console as broadcastMessage orders them.
		assertEquals("[steve] Server restarts at noon\n[Console] Server restarts at noon\n", Tick(plugin.SERVER_TICK));
	}
	
	@Test
	void ReportsBanAtTheLimitAndCountAfterARestart() throws Exception
	{
		assertEquals("[Console] /Report <player> <reason>\n", Run("Report"));
		Run("join steve", "as steve Report griefer broke my house", "Report griefer spam");
		List<?> reports = (List<?>) OnDisk("report_data.yml").get("reports.griefer");
		// Stored reports load back as ReportData objects, because ConfigurationSerialization
		// rebuilds each marked map through its registered class.
		assertEquals("broke my house", ((ReportData) reports.get(0)).reason);
		assertEquals(2, reports.size());
		Restart();
		String printed = Run("join alex", "as alex Report griefer lava");
		// After Restart the two stored reports still count, so alex's report is the third and bans
		// griefer.
		assertTrue(printed.contains("[alex] [SE Reporting] Your report has been submitted") && printed.contains("[alex] griefer has been banned!"), printed);
		// The ban list is checked at join, so griefer never gets in.
		assertEquals("griefer can't join: banned\n", Run("join griefer"));
	}
}
