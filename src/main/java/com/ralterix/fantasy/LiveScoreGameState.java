/*
 * Carries the live state of one game as plain Strings: the two teams, their scores and starting
 * pitchers, dates, the count, base values, the current players, the inning, and the started,
 * finished and postponed values. Each field has a getter that returns it and a setter that stores
 * the argument unchanged, with no parsing, checking or defaults, so a field reads null until its
 * setter runs. Fields are package-private, so classes in the same package can read or write them
 * without the accessors. No field depends on another and no call order is required.
 */
package com.ralterix.fantasy;

public class LiveScoreGameState
{
	String mGameCode;
	String mHomeTeamId;
	String mHomeTeamAbbr;
	/**
	 * Scores are text, so String ordering is by characters ("10".compareTo("9") is negative);
	 * parse them to numbers before adding or ranking.
	 */
	String mHomeTeamScore;
	String mHomeStaringPitcher;
	String mVisitorTeamId;
	String mVisitorTeamAbbr;
	String mVisitorTeamScore;
	String mVisitorStaringPitcher;
	/**
	 * The two date fields are stored independently; setting one never updates the other, so a
	 * caller that wants both consistent must set both.
	 */
	String mGameDate;
	String mGameDateCST;

	/**
	 * Balls, strikes and outs accept any String, including one out of range or not a number,
	 * because nothing here checks them.
	 */
	String mBalls;
	String mStrikes;
	String mOuts;

	/**
	 * Each base field holds whatever String the caller supplies; null only means the setter was
	 * never called.
	 */
	String mBase1;
	String mBase2;
	String mBase3;

	String mBatterPlayerId;
	String mPitcherPlayerId;
	/**
	 * The pitcher's name is kept apart from mPitcherPlayerId and set by its own setter, so the two
	 * can disagree if only one is updated.
	 */
	String mPitcherPlayerName;
	String mOnDeckPlayerId;

	String mInning;
	String mInningHalf;
	/**
	 * These status values are Strings, not booleans, so a test such as "1".equals(getmStarted())
	 * works when the field is unset, while getmStarted().equals("1") throws a
	 * NullPointerException.
	 */
	String mStarted;
	String mFinished;
	String mPostponed;

	public String getmGameCode()
	{
		return mGameCode;
	}

	public void setmGameCode(String mGameCode)
	{
		this.mGameCode = mGameCode;
	}

	public String getmHomeTeamId()
	{
		return mHomeTeamId;
	}

	public void setmHomeTeamId(String mHomeTeamId)
	{
		this.mHomeTeamId = mHomeTeamId;
	}

	public String getmHomeTeamAbbr()
	{
		return mHomeTeamAbbr;
	}

	public void setmHomeTeamAbbr(String mHomeTeamAbbr)
	{
		this.mHomeTeamAbbr = mHomeTeamAbbr;
	}

	public String getmHomeTeamScore()
	{
		return mHomeTeamScore;
	}

	public void setmHomeTeamScore(String mHomeTeamScore)
	{
		this.mHomeTeamScore = mHomeTeamScore;
	}

	public String getmHomeStaringPitcher()
	{
		return mHomeStaringPitcher;
	}

	public void setmHomeStaringPitcher(String mHomeStaringPitcher)
	{
		this.mHomeStaringPitcher = mHomeStaringPitcher;
	}

	public String getmVisitorTeamId()
	{
		return mVisitorTeamId;
	}

	public void setmVisitorTeamId(String mVisitorTeamId)
	{
		this.mVisitorTeamId = mVisitorTeamId;
	}

	public String getmVisitorTeamAbbr()
	{
		return mVisitorTeamAbbr;
	}

	public void setmVisitorTeamAbbr(String mVisitorTeamAbbr)
	{
		this.mVisitorTeamAbbr = mVisitorTeamAbbr;
	}

	public String getmVisitorTeamScore()
	{
		return mVisitorTeamScore;
	}

	public void setmVisitorTeamScore(String mVisitorTeamScore)
	{
		this.mVisitorTeamScore = mVisitorTeamScore;
	}

	public String getmVisitorStaringPitcher()
	{
		return mVisitorStaringPitcher;
	}

	public void setmVisitorStaringPitcher(String mVisitorStaringPitcher)
	{
		this.mVisitorStaringPitcher = mVisitorStaringPitcher;
	}

	public String getmGameDate()
	{
		return mGameDate;
	}

	public void setmGameDate(String mGameDate)
	{
		this.mGameDate = mGameDate;
	}

	public String getmGameDateCST() {
		return mGameDateCST;
	}

	public void setmGameDateCST(String mGameDateCST) {
		this.mGameDateCST = mGameDateCST;
	}

	public String getmBalls()
	{
		return mBalls;
	}

	public void setmBalls(String mBalls)
	{
		this.mBalls = mBalls;
	}

	public String getmStrikes()
	{
		return mStrikes;
	}

	public void setmStrikes(String mStrikes)
	{
		this.mStrikes = mStrikes;
	}

	public String getmOuts()
	{
		return mOuts;
	}

	public void setmOuts(String mOuts)
	{
		this.mOuts = mOuts;
	}

	public String getmBase1()
	{
		return mBase1;
	}

	public void setmBase1(String mBase1)
	{
		this.mBase1 = mBase1;
	}

	public String getmBase2()
	{
		return mBase2;
	}

	public void setmBase2(String mBase2)
	{
		this.mBase2 = mBase2;
	}

	public String getmBase3()
	{
		return mBase3;
	}

	public void setmBase3(String mBase3)
	{
		this.mBase3 = mBase3;
	}

	public String getmBatterPlayerId()
	{
		return mBatterPlayerId;
	}

	public void setmBatterPlayerId(String mBatterPlayerId)
	{
		this.mBatterPlayerId = mBatterPlayerId;
	}

	public String getmPitcherPlayerId()
	{
		return mPitcherPlayerId;
	}

	public void setmPitcherPlayerId(String mPitcherPlayerId)
	{
		this.mPitcherPlayerId = mPitcherPlayerId;
	}

	public String getmPitcherPlayerName()
	{
		return mPitcherPlayerName;
	}

	public void setmPitcherPlayerName(String mPitcherPlayerName)
	{
		this.mPitcherPlayerName = mPitcherPlayerName;
	}

	public String getmOnDeckPlayerId()
	{
		return mOnDeckPlayerId;
	}

	public void setmOnDeckPlayerId(String mOnDeckPlayerId)
	{
		this.mOnDeckPlayerId = mOnDeckPlayerId;
	}

	public String getmInning()
	{
		return mInning;
	}

	public void setmInning(String mInning)
	{
		this.mInning = mInning;
	}

	public String getmInningHalf()
	{
		return mInningHalf;
	}

	public void setmInningHalf(String mInningHalf)
	{
		this.mInningHalf = mInningHalf;
	}

	public String getmStarted()
	{
		return mStarted;
	}

	public void setmStarted(String mStarted)
	{
		this.mStarted = mStarted;
	}

	public String getmFinished()
	{
		return mFinished;
	}

	public void setmFinished(String mFinished)
	{
		this.mFinished = mFinished;
	}

	public String getmPostponed()
	{
		return mPostponed;
	}

	public void setmPostponed(String mPostponed)
	{
		this.mPostponed = mPostponed;
	}

}
