/*
 * Plain holder for one waiver entry, filled field by field from the JSON response in
 * FaabResultsActivity and handed to FaabResultAdapter. Every value is kept as text, so
 * numeric-looking fields such as BidAmount are neither parsed nor checked.
 */
package com.ralterix.fantasy;

public class FabbResultData {
	/**
	 * Unlike the other fields this one is not public, so outside the package it is reachable only
	 * through its getter and setter.
	 */
	String ParentWaiverId;
	public String WaiverId, AddPlayerId, AddPlayerName, DropPlayerName,
			DropPlayerId, AddPosition, DropPosition, BidAmount, WaiverStatus,
			WinningBid, WinningTeam, RunnerupBidAmount, BidDate;

	public String getParentWaiverId() {
		return ParentWaiverId;
	}

	public void setParentWaiverId(String parentWaiverId) {
		ParentWaiverId = parentWaiverId;
	}

	public String getWaiverId() {
		return WaiverId;
	}

	public void setWaiverId(String waiverId) {
		WaiverId = waiverId;
	}

	public String getAddPlayerId() {
		return AddPlayerId;
	}

	public void setAddPlayerId(String addPlayerId) {
		AddPlayerId = addPlayerId;
	}

	public String getAddPlayerName() {
		return AddPlayerName;
	}

	public void setAddPlayerName(String addPlayerName) {
		AddPlayerName = addPlayerName;
	}

	public String getDropPlayerId() {
		return DropPlayerId;
	}

	public void setDropPlayerId(String dropPlayerId) {
		DropPlayerId = dropPlayerId;
	}

	public String getDropPlayerName() {
		return DropPlayerName;
	}

	public void setDropPlayerName(String dropPlayerName) {
		DropPlayerName = dropPlayerName;
	}

	public String getAddPosition() {
		return AddPosition;
	}

	public void setAddPosition(String addPosition) {
		AddPosition = addPosition;
	}

	public String getDropPosition() {
		return DropPosition;
	}

	public void setDropPosition(String dropPosition) {
		DropPosition = dropPosition;
	}

	/**
	 * Returned exactly as received, so a caller that needs a number must parse it itself.
	 */
	public String getBidAmount() {
		return BidAmount;
	}

	public void setBidAmount(String bidAmount) {
		BidAmount = bidAmount;
	}

	public String getWaiverStatus() {
		return WaiverStatus;
	}

	public void setWaiverStatus(String waiverStatus) {
		WaiverStatus = waiverStatus;
	}

	public String getWinningBid() {
		return WinningBid;
	}

	public void setWinningBid(String winningBid) {
		WinningBid = winningBid;
	}

	public String getWinningTeam() {
		return WinningTeam;
	}

	public void setWinningTeam(String winningTeam) {
		WinningTeam = winningTeam;
	}

	/**
	 * FaabResultsActivity groups entries by this value, so two entries share a group only when
	 * their date strings match exactly.
	 */
	public String getBidDate() {
		return BidDate;
	}

	public void setBidDate(String bidDate) {
		BidDate = bidDate;
	}

	public String getRunnerupBidAmount() {
		return RunnerupBidAmount;
	}

	public void setRunnerupBidAmount(String runnerupBidAmount) {
		RunnerupBidAmount = runnerupBidAmount;
	}
}
