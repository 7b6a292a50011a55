package com.pollfish.constants;

/** Stand-in for the survey SDK's indicator position. */
public enum Position { MIDDLE_RIGHT }
