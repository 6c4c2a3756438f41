/*
 * Holds fourteen text values behind getters and setters that store and return the given reference
 * unchanged; a field reads as null until set. Values that look like flags or ids are kept as text,
 * so the reader decides how to interpret them.
 */
package com.ralterix.fantasy;

public class LiveScoreActiveRosters {

String mFPositionId;
String mFTeamId;
String mGameCode;
String mInjury;
/**
 * mIsPitcher and mStarter are strings, not booleans; test their contents with equals, since no
 * format is enforced here.
 */
String mIsPitcher;
String mMLBOpponent;
String mNewsNote;
String mPlayerId;
String mPlayerName;
String mPositionAbbr;
String mStarter;
String mStatus;
String mTeamId;
String mTeamName;

/**
 * Accessors are not in field order: those for mFPositionId, mIsPitcher and the rest follow after
 * mFTeamId, mGameCode, mStarter and mStatus, so look them up by name rather than position.
 */
public String getmFTeamId() {
	return mFTeamId;
}
public void setmFTeamId(String mFTeamId) {
	this.mFTeamId = mFTeamId;
}
public String getmGameCode() {
	return mGameCode;
}
public void setmGameCode(String mGameCode) {
	this.mGameCode = mGameCode;
}
public String getmStarter() {
	return mStarter;
}
public void setmStarter(String mStarter) {
	this.mStarter = mStarter;
}
public String getmStatus() {
	return mStatus;
}
public void setmStatus(String mStatus) {
	this.mStatus = mStatus;
}
public String getmFPositionId() {
	return mFPositionId;
}
public void setmFPositionId(String mFPositionId) {
	this.mFPositionId = mFPositionId;
}
public String getmIsPitcher() {
	return mIsPitcher;
}
public void setmIsPitcher(String mIsPitcher) {
	this.mIsPitcher = mIsPitcher;
}
public String getmMLBOpponent() {
	return mMLBOpponent;
}
public void setmMLBOpponent(String mMLBOpponent) {
	this.mMLBOpponent = mMLBOpponent;
}
public String getmPlayerId() {
	return mPlayerId;
}
public void setmPlayerId(String mPlayerId) {
	this.mPlayerId = mPlayerId;
}
public String getmPositionAbbr() {
	return mPositionAbbr;
}
public void setmPositionAbbr(String mPositionAbbr) {
	this.mPositionAbbr = mPositionAbbr;
}
public String getmPlayerName() {
	return mPlayerName;
}
public void setmPlayerName(String mPlayerName) {
	this.mPlayerName = mPlayerName;
}
public String getmTeamId() {
	return mTeamId;
}
public void setmTeamId(String mTeamId) {
	this.mTeamId = mTeamId;
}
public String getmTeamName() {
	return mTeamName;
}
public void setmTeamName(String mTeamName) {
	this.mTeamName = mTeamName;
}
public String getmNewsNote() {
	return mNewsNote;
}
public void setmNewsNote(String mNewsNote) {
	this.mNewsNote = mNewsNote;
}
/**
 * mInjury and mNewsNote accept any text, including null, and return it unchanged.
 */
public String getmInjury() {
	return mInjury;
}
public void setmInjury(String mInjury) {
	this.mInjury = mInjury;
}

}
