package app;

import java.util.ArrayList;

/** Stand-in for the Play Games participant list of a room or match. */
public final class ParticipantList extends ArrayList<i.f.b.c.g.s.d_2> {
}
