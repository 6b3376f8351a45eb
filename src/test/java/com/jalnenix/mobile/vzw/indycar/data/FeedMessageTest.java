/*
 * Round-trips a schedule feed through the nano protobuf data-message envelope. The feed is
 * serialised into the envelope's data bytes with the ScheduleFeed type tag, the envelope is
 * serialised and parsed, and its data bytes are parsed again as a ScheduleFeed. The race id, name
 * and nested past winner year must all come back unchanged.
 */
package com.jalnenix.mobile.vzw.indycar.data;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.DataMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.ResultModel;
import org.junit.Test;

public class FeedMessageTest {
  @Test
  public void scheduleFeedSurvivesTheDataMessageEnvelope() throws Exception {
    RaceModel.Race race = new RaceModel.Race().setEventId(7).setName("Grand Prix");
    // A nested message inside a repeated field, so the check covers more than top-level scalars.
    race.pastWinners = new ResultModel.PastWinners();
    race.pastWinners.pastWinner = new ResultModel.PastWinner[] {new ResultModel.PastWinner().setName("A. Driver").setYear(2021)};
    ScheduleFeedModel.ScheduleFeed feed = new ScheduleFeedModel.ScheduleFeed();
    feed.schedule = new RaceModel.Race[] {race};

    DataMessageModel.DataMessage message = new DataMessageModel.DataMessage();
    message.feedType = "ScheduleFeed";
    message.data = MessageNano.toByteArray(feed);

    DataMessageModel.DataMessage read = DataMessageModel.DataMessage.parseFrom(MessageNano.toByteArray(message));
    // The envelope carries the feed only as bytes, so the caller must know the type and parse a
    // second time.
    ScheduleFeedModel.ScheduleFeed back = ScheduleFeedModel.ScheduleFeed.parseFrom(read.data);
    assertEquals(1, back.schedule.length);
    assertEquals(7, back.schedule[0].getEventId());
    assertEquals("Grand Prix", back.schedule[0].getName());
    assertEquals(2021, back.schedule[0].pastWinners.pastWinner[0].getYear());
  }
}
