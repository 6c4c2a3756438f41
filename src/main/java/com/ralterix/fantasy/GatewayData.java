/*
 * Holds one record of forty-three text values, each in a package-private String field with a
 * matching getter and setter. No method computes, checks or converts anything: a setter stores the
 * reference it is given and the getter returns that same reference, so a field reads as null until
 * something assigns it. Values that look like ids, counts or flags stay as text, which leaves
 * parsing, comparison and defaults to the code that reads them. There is no constructor with
 * arguments, so a caller creates an empty instance and fills it field by field.
 */
package com.ralterix.fantasy;

/**
 * Object's equals, hashCode and toString are not overridden, so two instances holding the same
 * values are unequal and print as the class name with a hash code.
 */
public class GatewayData {
	
	/**
	 * Fields carry no access modifier, so any class in this package can read or write them
	 * directly and skip the setters; code in other packages has only the accessors.
	 */
	String mGatewayUrl;
	String mPurchaseId;
	String mPurchasedTeamName;
	String mTeamId;
	String mTeamName;
	String mLeagueId;
	String mLeagueName;
	String mLeagueStatus;
	String mGroupId;
	String mGroupName;
	String mProductId;
	String mProductName;
	String mScoringSystem;
	String mWinType;
	String mGameType;
	/**
	 * Like every field here this is plain text with no fixed format; test its contents with
	 * equals, not ==, because equal strings built at run time are usually separate objects.
	 */
	String mCommishPriv;

	String mPurchaseComment;
	String mCommishTransOnly;
	String mNewSetLineup;
	String mSetUp;
	String mLastAccessedLeague;
	String mFirstSeason;
	String mSeason;

	String mLeaguePurchase;


	String mFirstLogin;
	String mProductFK;
	String mOwnerFK;

	String mTeamFK;
	String mCommishApprovalNeeded;

	String mPendingTrades;
	String mReceivedTrades;
	String mSentTrades;
	String mRosterInvalid;
	String mTransPeriodId;
	String mReportPeriodId;
	String mTransPeriodType;
	String mScoringPeriodType;
	/**
	 * Min and max period ids are text, so ordering them as strings is lexical: "10" sorts before
	 * "9". Parse both to numbers before checking that a period falls between them, and note that
	 * no setter stops min from exceeding max.
	 */
	String mMinScoringPeriodId; 
	String mMaxScoringPeriodId;

	String mCurrPeriodId;
	String mPeriodId;
	String mOwnerId;

	/**
	 * The accessors for this field are getMtype and setMtype, breaking the getm prefix every other
	 * accessor uses, so a search for getm will not find them.
	 */
	String mtype;



	/**
	 * Returns the last value stored, or null if none has been; the same holds for every getter
	 * below.
	 */
	public String getMtype() {
		return mtype;
	}
	/**
	 * Setting again replaces the earlier value; null and the empty string are accepted as they
	 * are, as in every setter below.
	 */
	public void setMtype(String mtype) {
		this.mtype = mtype;
	}


	public String getmProductName() {
		return mProductName;
	}

	public void setmProductName(String mProductName) {
		this.mProductName = mProductName;
	}

	public String getmPurchasedTeamName() {
		return mPurchasedTeamName;
	}

	public void setmPurchasedTeamName(String mPurchasedTeamName) {
		this.mPurchasedTeamName = mPurchasedTeamName;
	}

	public String getmPurchaseId() {
		return mPurchaseId;
	}

	public void setmPurchaseId(String mPurchaseId) {
		this.mPurchaseId = mPurchaseId;
	}

	/**
	 * The text is not parsed or checked as a URL, so a malformed value comes back exactly as it
	 * was stored.
	 */
	public String getmGatewayUrl() {
		return mGatewayUrl;
	}

	public void setmGatewayUrl(String mGatewayUrl) {
		this.mGatewayUrl = mGatewayUrl;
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

	public String getmLeagueId() {
		return mLeagueId;
	}

	public void setmLeagueId(String mLeagueId) {
		this.mLeagueId = mLeagueId;
	}

	public String getmLeagueName() {
		return mLeagueName;
	}

	public void setmLeagueName(String mLeagueName) {
		this.mLeagueName = mLeagueName;
	}

	public String getmLeagueStatus() {
		return mLeagueStatus;
	}

	public void setmLeagueStatus(String mLeagueStatus) {
		this.mLeagueStatus = mLeagueStatus;
	}

	public String getmGroupId() {
		return mGroupId;
	}

	public void setmGroupId(String mGroupId) {
		this.mGroupId = mGroupId;
	}

	public String getmGroupName() {
		return mGroupName;
	}

	public void setmGroupName(String mGroupName) {
		this.mGroupName = mGroupName;
	}

	public String getmProductId() {
		return mProductId;
	}

	public void setmProductId(String mProductId) {
		this.mProductId = mProductId;
	}

	public String getmScoringSystem() {
		return mScoringSystem;
	}

	public void setmScoringSystem(String mScoringSystem) {
		this.mScoringSystem = mScoringSystem;
	}

	public String getmWinType() {
		return mWinType;
	}

	public void setmWinType(String mWinType) {
		this.mWinType = mWinType;
	}

	public String getmGameType() {
		return mGameType;
	}

	public void setmGameType(String mGameType) {
		this.mGameType = mGameType;
	}

	public String getmCommishPriv() {
		return mCommishPriv;
	}

	public void setmCommishPriv(String mCommishPriv) {
		this.mCommishPriv = mCommishPriv;
	}

	public String getmPurchaseComment() {
		return mPurchaseComment;
	}

	public void setmPurchaseComment(String mPurchaseComment) {
		this.mPurchaseComment = mPurchaseComment;
	}

	public String getmCommishTransOnly() {
		return mCommishTransOnly;
	}

	public void setmCommishTransOnly(String mCommishTransOnly) {
		this.mCommishTransOnly = mCommishTransOnly;
	}

	public String getmNewSetLineup() {
		return mNewSetLineup;
	}

	public void setmNewSetLineup(String mNewSetLineup) {
		this.mNewSetLineup = mNewSetLineup;
	}

	public String getmSetUp() {
		return mSetUp;
	}

	public void setmSetUp(String mSetUp) {
		this.mSetUp = mSetUp;
	}

	public String getmLastAccessedLeague() {
		return mLastAccessedLeague;
	}

	public void setmLastAccessedLeague(String mLastAccessedLeague) {
		this.mLastAccessedLeague = mLastAccessedLeague;
	}

	public String getmFirstSeason() {
		return mFirstSeason;
	}

	public void setmFirstSeason(String mFirstSeason) {
		this.mFirstSeason = mFirstSeason;
	}

	public String getmSeason() {
		return mSeason;
	}

	public void setmSeason(String mSeason) {
		this.mSeason = mSeason;
	}

	public String getmLeaguePurchase() {
		return mLeaguePurchase;
	}

	public void setmLeaguePurchase(String mLeaguePurchase) {
		this.mLeaguePurchase = mLeaguePurchase;
	}

	public String getmFirstLogin() {
		return mFirstLogin;
	}

	public void setmFirstLogin(String mFirstLogin) {
		this.mFirstLogin = mFirstLogin;
	}

	/**
	 * Product, owner and team each have an id field and a separate FK field; setting one never
	 * updates the other, so a caller that needs both must set both.
	 */
	public String getmProductFK() {
		return mProductFK;
	}

	public void setmProductFK(String mProductFK) {
		this.mProductFK = mProductFK;
	}

	public String getmOwnerFK() {
		return mOwnerFK;
	}

	public void setmOwnerFK(String mOwnerFK) {
		this.mOwnerFK = mOwnerFK;
	}

	public String getmTeamFK() {
		return mTeamFK;
	}

	public void setmTeamFK(String mTeamFK) {
		this.mTeamFK = mTeamFK;
	}

	public String getmCommishApprovalNeeded() {
		return mCommishApprovalNeeded;
	}

	public void setmCommishApprovalNeeded(String mCommishApprovalNeeded) {
		this.mCommishApprovalNeeded = mCommishApprovalNeeded;
	}

	public String getmPendingTrades() {
		return mPendingTrades;
	}

	public void setmPendingTrades(String mPendingTrades) {
		this.mPendingTrades = mPendingTrades;
	}

	public String getmReceivedTrades() {
		return mReceivedTrades;
	}

	public void setmReceivedTrades(String mReceivedTrades) {
		this.mReceivedTrades = mReceivedTrades;
	}

	public String getmSentTrades() {
		return mSentTrades;
	}

	public void setmSentTrades(String mSentTrades) {
		this.mSentTrades = mSentTrades;
	}

	public String getmRosterInvalid() {
		return mRosterInvalid;
	}

	public void setmRosterInvalid(String mRosterInvalid) {
		this.mRosterInvalid = mRosterInvalid;
	}

	public String getmTransPeriodId() {
		return mTransPeriodId;
	}

	public void setmTransPeriodId(String mTransPeriodId) {
		this.mTransPeriodId = mTransPeriodId;
	}

	public String getmReportPeriodId() {
		return mReportPeriodId;
	}

	public void setmReportPeriodId(String mReportPeriodId) {
		this.mReportPeriodId = mReportPeriodId;
	}

	public String getmTransPeriodType() {
		return mTransPeriodType;
	}

	public void setmTransPeriodType(String mTransPeriodType) {
		this.mTransPeriodType = mTransPeriodType;
	}

	public String getmScoringPeriodType() {
		return mScoringPeriodType;
	}

	public void setmScoringPeriodType(String mScoringPeriodType) {
		this.mScoringPeriodType = mScoringPeriodType;
	}

	public String getmMinScoringPeriodId() {
		return mMinScoringPeriodId;
	}

	public void setmMinScoringPeriodId(String mMinScoringPeriodId) {
		this.mMinScoringPeriodId = mMinScoringPeriodId;
	}

	public String getmMaxScoringPeriodId() {
		return mMaxScoringPeriodId;
	}

	public void setmMaxScoringPeriodId(String mMaxScoringPeriodId) {
		this.mMaxScoringPeriodId = mMaxScoringPeriodId;
	}

	/**
	 * mCurrPeriodId and mPeriodId are independent fields; changing one leaves the other as it was.
	 */
	public String getmCurrPeriodId() {
		return mCurrPeriodId;
	}

	public void setmCurrPeriodId(String mCurrPeriodId) {
		this.mCurrPeriodId = mCurrPeriodId;
	}

	public String getmPeriodId() {
		return mPeriodId;
	}

	public void setmPeriodId(String mPeriodId) {
		this.mPeriodId = mPeriodId;
	}

	public String getmOwnerId() {
		return mOwnerId;
	}

	public void setmOwnerId(String mOwnerId) {
		this.mOwnerId = mOwnerId;
	}


}
